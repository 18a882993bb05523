/*
 * Another single shared, data-free SealedBase variant, told apart from EmptyState only by its
 * type.
 */
package app.base.fragment;

public final class NullState extends SealedBase {
    public static final NullState INSTANCE = new NullState();

    private NullState() {
        super(null);
    }
}
