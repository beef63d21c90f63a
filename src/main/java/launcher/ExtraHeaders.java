/*
 * Header map, preferred browser packages and default-browser preference, plus a flag that disables
 * Custom Tabs.
 */
package launcher;

import java.util.List;
import java.util.Map;

public class ExtraHeaders {
    public Map headers;
    public List browserPackages;
    public Boolean preferDefaultBrowser;
    public boolean disableCustomTabs;
}
