// Stand-in for the dependency-injection library's Preconditions under its shrunk name.
package ooOO0o.oo00ooo;

public final class oOooo0o_2 {
    private oOooo0o_2() {
    }

    /** Preconditions.checkNotNull: the value itself, or a NullPointerException when it is null. */
    public static <T> T oOooo0o(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }
}
