/*
 * Marker interface with no methods; implementing it only tags a type.
 */
package app.ui.dialog;

public interface FragmentMarker {
    // 作为标记接口，不需要任何方法
}
