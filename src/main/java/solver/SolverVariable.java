/*
 * Holds a fixed array of nine float strengths, each starting at zero.
 */
package solver;

public class SolverVariable {
    public float[] strengths = new float[9];
}
