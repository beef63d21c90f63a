/*
 * Top-level launch options that group colors, close button, animations, height and headers. The
 * boxed fields stay null when a value is not given.
 */
package launcher;

public class CustomTabsOptions {
    public CustomTabColors colors;
    public CloseButtonParams closeButton;
    public Boolean urlBarHidingEnabled;
    public Long shareState;
    public Boolean showTitle;
    public Boolean instantAppsEnabled;
    public AnimationParams animations;
    public ActivityHeightParams height;
    public ExtraHeaders headers;
}
