/*
 * SealedBase variant carrying one string, set once at construction and returned by getValue; null
 * is not rejected.
 */
package app.base.fragment;

public final class ValueHolder extends SealedBase {
    private final String value;

    public ValueHolder(String value) {
        super(null);
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
