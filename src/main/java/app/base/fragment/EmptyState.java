/*
 * Single shared SealedBase variant with no data; its private constructor passes null upward.
 */
package app.base.fragment;

public final class EmptyState extends SealedBase {
    public static final EmptyState INSTANCE = new EmptyState();

    private EmptyState() {
        super(null);
    }
}
