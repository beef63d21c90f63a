/*
 * Groups a color scheme choice with light, dark and default color parameter sets.
 */
package launcher;

public class CustomTabColors {
    public Long colorScheme;
    public ColorSchemeParams lightParams;
    public ColorSchemeParams darkParams;
    public ColorSchemeParams defaultParams;
}
