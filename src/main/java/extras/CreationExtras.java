/*
 * Empty base type for the extras that are passed to model factories such as ModelFactory.
 */
package extras;

public class CreationExtras {
}
