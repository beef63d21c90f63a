/*
 * Measures a widget, with a shared Measure record as its argument.
 */
package measure;

import widgets.Widget;

public interface Measurer {
    void measure(Widget widget, Measure measure);
}
