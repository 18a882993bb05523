/*
 * Routes AdError2 messages to a cached LogFacade logger for a prefixed tag; INFO priority reaches
 * the sink's info call, all others its warn call.
 */
package app.net.logging;

import android.util.Log;

import app.log.LogFacade;

import app.support.text.codec.impl.StringCodec;

public class AdContextHolder implements AdError2 {

    @Override
    public void log(int priority, String tag, String msg) {
        LogFacade.TaggedLogger tag3 = LogFacade.getTaggedLogger(StringCodec.decode(new byte[]{}, 230) + tag);
        if (priority != Log.INFO) {
            tag3.fatalRaw(msg);
        } else {
            tag3.warnRaw(msg);
        }
    }

}
