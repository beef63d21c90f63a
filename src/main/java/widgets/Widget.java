/*
 * Keeps layout state in public fields. The width and height setters never store a value below the
 * matching minimum, but direct writes to the fields are not clamped.
 */
package widgets;

public class Widget {
    public int[] dimensionBehaviours = new int[2];
    public int[] matchConstraintDefaults = new int[2];
    public float dimensionRatio;
    public boolean hasBaseline;
    public int baselineDistance;
    public int minWidth, minHeight;
    public int width, height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * For example, with minWidth 40, setWidth(10) stores 40; with the minimum at zero, a negative
     * width is stored as zero.
     */
    public void setWidth(int w) {
        width = Math.max(w, minWidth);
    }

    public void setHeight(int h) {
        height = Math.max(h, minHeight);
    }
}
