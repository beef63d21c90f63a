/*
 * Empty class with no members or behavior of its own.
 */
package registry;

public class Registry {
}
