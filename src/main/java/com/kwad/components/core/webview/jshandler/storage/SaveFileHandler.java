/*
 * Writes a file supplied by a web page's script call to local storage off the calling thread, and
 * reports the outcome on the UI thread. The payload is one encoded string that SaveParams splits
 * into a name part and a Base64 body, and the name is cut down to its last path segment before
 * use. The current time, formatted with a shared static pattern, goes into the label passed to
 * LocalFileWriter. The write result picks the reply: success, or error codes -1, -2 or -3 for a
 * failed write, any other result, or a thrown exception.
 */
package com.kwad.components.core.webview.jshandler.storage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chi.lp.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.crypto.Base64Codec;
import com.kwad.sdk.core.local.LocalFileWriter;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.JsonResponseItem;
import com.kwad.sdk.core.webview.protocol.JsHandler;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;
import com.kwad.sdk.utils.TaskExecutor;
import com.kwad.sdk.utils.ThreadUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import protect.runtime.strings.codec.impl.StringCodec;

import org.json.JSONObject;

public final class SaveFileHandler implements JsHandler {
    /**
     * One instance is shared by every handler and every worker task, and it is created once when
     * the class loads.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringCodec.decode(new byte[]{}, 112));
    private final WeakReference<Context> contextRef;

    public SaveFileHandler(Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    @KsJson
    public static class SaveParams extends JsonResponseItem {
        private byte[] fileBytes;
        private String fileName;
        public String encodedData;

        @Override
        public void afterParseJson(@Nullable JSONObject json) {
            super.afterParseJson(json);
            // Only the first two pieces are used; with fewer than two, fileName and fileBytes stay
            // null and are passed to the writer that way.
            String[] split = this.encodedData.split(StringDecoder.decode(new byte[]{}, 204));
            if (split.length >= 2) {
                String str = split[0];
                if (str.startsWith(StringDecoder.decode(new byte[]{}, 161))) {
                    // The first five characters are dropped once the prefix test passes; without
                    // the prefix, fileName stays null.
                    this.fileName = baseName(str.substring(5));
                }
                this.fileBytes = Base64Codec.getInstance().decode(split[1]);
            }
        }

        private static String baseName(String name) {
            // Whichever separator appears last wins, so both forward-slash and backslash paths are
            // cut. For "a/b\c.txt", '/' is at 1 and '\' at 3, so cut is 3 and the result is
            // "c.txt"; with no separator cut is -1 and the whole name is kept.
            int cut = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
            String base = name.substring(cut + 1);
            // A trailing separator leaves an empty name, and "." or ".." would name a directory,
            // so each of these yields null.
            if (base.isEmpty() || ".".equals(base) || "..".equals(base)) {
                return null;
            }
            return base;
        }

        public final String getFileName() {
            return this.fileName;
        }

        public final byte[] getFileBytes() {
            return this.fileBytes;
        }
    }

    private void callSuccessOnUiThread(final ResponseCallback responseCallback) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 38), new StringBuilder(StringCodec.decode(new byte[]{}, 77)).append(responseCallback).toString());
        // Posted to the UI thread so the callback runs there even though the write itself ran on a
        // worker.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ResponseCallback callback = responseCallback;
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    private void callErrorOnUiThread(final ResponseCallback responseCallback, final String str, final int i) {
        Logger2.d(StringCodec.decode(new byte[]{}, 69), new StringBuilder(StringCodec.decode(new byte[]{}, 76)).append(str).toString());
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                ResponseCallback callback = responseCallback;
                if (callback != null) {
                    callback.onError(i, str);
                }
            }
        });
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 167);
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void handleJsCall(final String str, @NonNull final ResponseCallback responseCallback) {
        final Context context = this.contextRef.get();
        if (context != null) {
            // Parsing, decoding and writing all run on the executor; if the context is gone,
            // nothing is scheduled and no reply is sent.
            TaskExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        SaveParams saveParams = new SaveParams();
                        saveParams.parseJson(new JSONObject(str));
                        Logger2.d(StringDecoder.decode(new byte[]{}, 188), new StringBuilder(StringDecoder.decode(new byte[]{}, 232)).append(saveParams.getFileName()).toString());
                        String format = SaveFileHandler.getDateFormat().format(new Date());
                        LocalWriteResult write = LocalFileWriter.write(context, saveParams.getFileName(), saveParams.getFileBytes(), new StringBuilder(StringCodec.decode(new byte[]{}, 70)).append(format).toString());
                        if (LocalWriteResult.SUCCESS.equals(write)) {
                            SaveFileHandler.this.callSuccessOnUiThread(responseCallback);
                        } else if (LocalWriteResult.FAIL.equals(write)) {
                            SaveFileHandler.this.callErrorOnUiThread(responseCallback, StringCodec.decode(new byte[]{}, 238), -1);
                        } else {
                            SaveFileHandler.this.callErrorOnUiThread(responseCallback, StringCodec.decode(new byte[]{}, 172), -2);
                        }
                    } catch (Throwable th) {
                        // Covers malformed JSON, decoding errors and exceptions from the writer,
                        // each reported with code -3 and the exception message appended.
                        SaveFileHandler.this.callErrorOnUiThread(responseCallback, new StringBuilder(StringDecoder.decode(new byte[]{}, 58)).append(th.getMessage()).toString(), -3);
                    }
                }
            });
        }
    }

    @Override // com.kwad.sdk.core.webview.protocol.JsHandler
    public final void onDestroy() {
    }
}
