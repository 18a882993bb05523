/*
 * Describes a chain of providers, each with a type, items and a next link.
 */
package app.provider.api;

import app.provider.Item;

public interface Provider {
    Class<?> getType();

    Item[] getItems();

    Provider getNext();
}
