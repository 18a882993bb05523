// Stand-in for the bundled ad SDK's file saver: writes a web page's file into the app's external files folder
// (the internal one when there is no external storage), under the given folder name.
package com.kwad.sdk.core.local;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class LocalFileWriter {
    private LocalFileWriter() {
    }

    public static LocalWriteResult write(Context context, String fileName, byte[] bytes, String folderName) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, folderName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return LocalWriteResult.NO_STORAGE;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(bytes);
            return LocalWriteResult.SUCCESS;
        } catch (IOException e) {
            return LocalWriteResult.FAIL;
        }
    }
}
