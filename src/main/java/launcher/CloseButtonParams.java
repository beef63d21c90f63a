/*
 * Optional close button icon name and position value, each null when unset.
 */
package launcher;

public class CloseButtonParams {
    public String icon;
    public Long position;
}
