/*
 * Six int constants naming states 0 through 5, with 0 as STATE_NONE.
 */
package ads.sdk.core;

public class ViewStates {
    public static final int STATE_NONE = 0;
    public static final int STATE_FIRST = 1;
    public static final int STATE_SECOND = 2;
    public static final int STATE_THIRD = 3;
    public static final int STATE_FOURTH = 4;
    public static final int STATE_FIFTH = 5;
}
