/*
 * Declares an empty final class with no members or behaviour.
 */
package app.lifecycle.dispatch2;

public final class ViewTypeSwitchMap {
}
