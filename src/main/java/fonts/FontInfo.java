/*
 * Plain holder for a font's numeric weight and its italic flag.
 */
package fonts;

public class FontInfo {
    public int weight;
    public boolean italic;
}
