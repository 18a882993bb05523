/*
 * Integer codes 0 through 5; STATE_IDLE and TYPE_E are set in a static block, so they are not
 * compile-time constants.
 */
package app.binding.ui;

public class ViewTypes {

    public static final int STATE_IDLE;
    public static final int TYPE_A = 0x01;
    public static final int TYPE_B = 0x02;
    public static final int TYPE_C = 0x03;
    public static final int TYPE_D = 0x04;
    public static final int TYPE_E;

    static {
        STATE_IDLE = 0x00;
        TYPE_E = 0x05;
    }

}
