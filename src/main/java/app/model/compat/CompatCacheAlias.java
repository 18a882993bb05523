/*
 * Declares a final subclass of BaseComponent that adds no members of its own.
 */
package app.model.compat;

import app.common.base.BaseComponent;

public final class CompatCacheAlias extends BaseComponent {
}
