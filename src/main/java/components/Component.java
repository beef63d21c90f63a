/*
 * Exposes a single untyped default value through getDefaultValue for implementers.
 */
package components;

public interface Component {
    Object getDefaultValue();
}
