/*
 * Delivers a picked value, typed only as Object, to a listener.
 */
package dt.fieldman.dt.interfaces;

public interface ActionPicker {
    void onPicked(Object value);
}
