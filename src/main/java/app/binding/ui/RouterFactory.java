/*
 * getInstance delegates to the Factory singleton, whose create returns a new FileOpenHandler on
 * every call; callers then set it up through init.
 */
package app.binding.ui;

import android.content.Context;

import kotlin.jvm.JvmStatic;

public interface RouterFactory {

    void init(Context context, String router);

    final class Factory {
        public static final Factory INSTANCE = new Factory();
        public static final String DEFAULT_NAME = com.chi.lp.StringDecoder.decode(new byte[]
                {}, 19);

        private Factory() {
        }

        @JvmStatic
        public final RouterFactory create() {
            return new FileOpenHandler();
        }
    }

    /**
     * Interface fields are implicitly public static final, so these are constants shared by every
     * implementer.
     */
    Factory factory = Factory.INSTANCE;
    String routerName = com.chi.lp.StringDecoder.decode(new byte[]{}, 204);

    @JvmStatic
    static RouterFactory getInstance() {
        return factory.create();
    }
}
