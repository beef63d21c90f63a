/*
 * Options for a partial-height tab: initial height, resize behavior and corner radius.
 */
package launcher;

public class ActivityHeightParams {
    public double initialHeight;
    public Long resizeBehavior;
    public Long cornerRadius;
}
