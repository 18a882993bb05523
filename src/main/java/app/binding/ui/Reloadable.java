/*
 * Two-method contract, reload and release, with no call order fixed here.
 */
package app.binding.ui;

public interface Reloadable {

    void reload();

    void release();
}
