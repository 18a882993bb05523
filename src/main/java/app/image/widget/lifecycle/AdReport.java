/*
 * Declares a reporting callback taking integer flags, a message and a mark flag, with flag values
 * 1 to 3 also kept on a nested holder.
 */
package app.image.widget.lifecycle;

public interface AdReport {
    int persistent = 3;
    int fullscreen = 2;
    int cancelable = 1;
    Flags FLAGS = Flags.INSTANCE;

    void report(int flags, String message, boolean mark);

    public static final  class Flags{
        private Flags(){}

        public static final int cancelable = 1;
        public static final int fullscreen = 2;
        public static final int persistent = 3;
        public static final Flags INSTANCE = new Flags();
    }
}
