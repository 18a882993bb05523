/*
 * Holds a single compile-time int constant, drawableId, shared across the package.
 */
package ad.bidding;

public final class DrawableIds {
  public static final int drawableId = 2131230827;
}
