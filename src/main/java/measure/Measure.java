/*
 * Mutable record passed to a Measurer. The behaviours and dimensions go in, and the measured
 * sizes, baseline and solver flag come out.
 */
package measure;

public class Measure {
    public int horizontalBehaviour, verticalBehaviour, horizontalDimension, verticalDimension, measureStrategy;
    public int measuredWidth, measuredHeight, measuredBaseline;
    public boolean measuredHasBaseline, measuredNeedsSolverPass;
}
