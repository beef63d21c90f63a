/*
 * Declares Row as an empty public class with no fields or methods.
 */
package solver;

public class Row {
}
