/*
 * An immutable rectangle with float edges; the no-argument form is all zeros, and no ordering
 * between opposite edges is enforced.
 */
package geometry;

public class FloatRect {

    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FloatRect() {
        left = 0.0F;
        top = 0.0F;
        right = 0.0F;
        bottom = 0.0F;
    }

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
