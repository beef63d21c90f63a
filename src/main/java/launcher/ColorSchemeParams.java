/*
 * Optional toolbar, navigation bar and divider colors, held as boxed Long values.
 */
package launcher;

public class ColorSchemeParams {
    public Long toolbarColor;
    public Long navigationBarColor;
    public Long navigationBarDividerColor;
}
