/*
 * Holds a single integer constant that the static initializer assigns once.
 */
package app.databinding.mapper3;

public final class ResourceIds  {
    public static final int layoutId;

    private ResourceIds() {
    }

    static {
        layoutId = 2131820905;
    }
}
