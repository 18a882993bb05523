/*
 * Holds an immutable width and height with value semantics: equality and the hash use both fields,
 * and copies build new instances.
 */
package app.media.core;

import com.chi.lp.StringDecoder;

/**
 * Immutable width/height pair.
 */
public final class Size2 {
    private final int width;
    private final int height;

    public Size2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int component1() {
        return this.width;
    }

    public int component2() {
        return this.height;
    }

    public Size2 copy(int width, int height) {
        return new Size2(width, height);
    }

    /**
     * Mask bit 1 keeps the original width and bit 2 keeps the original height, ignoring the value
     * passed for that field. For example, mask 1 on (3,4) with width 0 and height 9 gives (3,9).
     * The last argument is not read.
     */
    public static Size2 copy$default(
        Size2 size2,
        int width,
        int height,
        int mask,
        Object unused) {
        if ((mask & 1) != 0) {
            width = size2.width;
        }

        if ((mask & 2) != 0) {
            height = size2.height;
        }

        return size2.copy(width, height);
    }

    @Override
    public String toString() {
        // The result is a decoded prefix, the width, a decoded separator, the height, then a
        // closing parenthesis.
        return StringDecoder.decode(new byte[]{}, 126)
            + this.width
            + StringDecoder.decode(new byte[]{}, 171)
            + this.height
            + ")";
    }

    @Override
    public int hashCode() {
        // The hash is width*31+height, so (2,5) gives 67; int overflow simply wraps.
        return Integer.hashCode(this.height)
            + Integer.hashCode(this.width) * 31;
    }

    @Override
    public boolean equals(Object object) {
        boolean result;
        if (this == object) {
            result = true;
        } else if (object instanceof Size2) {
            Size2 size2 = (Size2) object;
            if (this.width == size2.width
                && this.height == size2.height) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }
}
