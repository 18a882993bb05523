/*
 * Exercises two JavaScript storage handlers with a counting ResponseCallback. CopyTextHandler must
 * put the given text on the system clipboard and report one success. SaveFileHandler must decode a
 * Base64 payload and write it under the app's external files directory using only the base name of
 * the given path, so ../x/coupon.png becomes coupon.png in a single subdirectory. The save may
 * complete later than handleJsCall returns, so that test polls for the success callback.
 */
package com.kwad.components.core.webview.jshandler.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.Base64;

import com.chi.lp.StringDecoder;
import com.kwad.sdk.core.webview.protocol.ResponseCallback;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StorageHandlersTest {
    /**
     * Counts successes and keeps only the last error code, ignoring the message.
     */
    static final class Reply implements ResponseCallback {
        int successes;
        int errorCode;

        public void onSuccess(Object data) {
            successes++;
        }

        public void onError(int code, String msg) {
            errorCode = code;
        }
    }

    @Test
    public void pageTextIsCopiedToTheClipboard() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Reply reply = new Reply();

        // The JSON key is the field the handler reads the text to copy from.
        new CopyTextHandler(context).handleJsCall(new JSONObject().put(StringDecoder.decode(new byte[]{}, 61), "code 42").toString(), reply);

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("code 42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(1, reply.successes);
    }

    @Test
    public void pageFileIsSavedUnderItsBaseName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        byte[] bytes = {1, 2, 3};
        // The data string is a fixed prefix, a relative path with a parent-directory part, another
        // fixed piece, and then the unwrapped Base64 of the three bytes.
        String data = StringDecoder.decode(new byte[]{}, 161) + ":../x/coupon.png" + StringDecoder.decode(new byte[]{}, 204)
                + Base64.encodeToString(bytes, Base64.NO_WRAP);
        Reply reply = new Reply();

        new SaveFileHandler(context).handleJsCall(new JSONObject().put(StringDecoder.decode(new byte[]{}, 60), data).toString(), reply);

        // Polls up to 50 times at 50 ms, about 2.5 seconds, idling the main looper each round so a
        // reply posted to it is delivered.
        for (int i = 0; i < 50 && reply.successes == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(0, TimeUnit.MILLISECONDS);
        }
        assertEquals(1, reply.successes);
        // Exactly one directory is expected under the external files dir, and the file must sit
        // inside it under its base name rather than at ../x.
        File[] dirs = context.getExternalFilesDir(null).listFiles();
        assertEquals(1, dirs.length);
        File saved = new File(dirs[0], "coupon.png");
        assertTrue(saved.exists());
        assertArrayEquals(bytes, Files.readAllBytes(saved.toPath()));
    }
}
