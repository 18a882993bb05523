/*
 * Installs the built-in plugin from the app's assets into pluginFile and records its version and
 * signature in signatureFile. installAssetPlugin first confirms the plugin's file name appears in
 * the asset directory listing, then syncs the SDK version and writes the signature record before
 * copying the plugin bytes. When a custom XOR key is configured the asset is decoded while it is
 * copied, otherwise it is copied unchanged; after a completed copy setReadOnlyIfNeeded decides
 * success. Failures inside the try are logged and rethrown.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

import guard.strings.runtime.codec.table.StringTable;

public class PluginAssetInstaller {
  /**
   * Closes a stream while ignoring null and IOException, so cleanup in a finally block never
   * replaces the original error.
   */
  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException e) {
      }
    }
  }

  public static void installAssetPlugin(Context context, File pluginFile, File signatureFile) throws Throwable {
    AssetManager assets = context.getAssets();
    InputStream inputStream = null;
    OutputStream outputStream = null;
    boolean finishInstall;
    try {
      String[] list = assets.list(PluginFiles.getPluginName());
      // binarySearch needs the listing sorted; a negative result means the plugin file name is
      // absent, and the thrown message lists what the directory does contain, or a fixed text when
      // it is empty.
      if (Arrays.binarySearch(list, PluginFiles.getPluginFileName()) < 0) {
        String available;
        if (list == null || list.length <= 0) {
          available = StringTable.decode(new byte[0], 28);
        } else {
          available = TextUtils.join(StringTable.decode(new byte[0], 42), list);
        }
        String message = StringTable.decode(new byte[0], 167) + available;
        GDTLogger.e(message);
        throw new Exception(message);
      }
      String assetDir = PluginFiles.getPluginName();
      StringBuilder stringBuilder = new StringBuilder();
      stringBuilder.append(assetDir);
      stringBuilder.append(File.separator);
      stringBuilder.append(PluginFiles.getPluginFileName());
      assetDir = stringBuilder.toString();
      String str = Sig.ASSET_PLUGIN_SIG;
      if (str == null) {
        str = "";
      }
      // The signature record is built from the built-in plugin version, a separator and the
      // signature, with a null signature written as empty.
      PluginFiles.syncSdkVersion(context);
      PluginFiles.writeFile(SDKStatus.getBuildInPluginVersion() + StringTable.decode(new byte[0], 30) + str, signatureFile);
      if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
        finishInstall = PluginFiles.copyToFile(assets.open(assetDir), pluginFile);
      } else {
        inputStream = assets.open(assetDir);
        // Makes an existing read-only target writable so the FileOutputStream can overwrite it.
        if (!pluginFile.canWrite()) {
          pluginFile.setWritable(true);
        }
        outputStream = new FileOutputStream(pluginFile);
        byte[] bytes = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName(StringTable.decode(new byte[0], 150)));
        byte[] buffer = new byte[1024];
        // position counts bytes across all buffers, so the 64-byte threshold applies to the whole
        // stream, not to each 1024-byte chunk; keyIndex counts only transformed bytes, so position
        // 64 uses key byte 0. With a three-byte key, positions 64, 65, 66 and 67 use key bytes 0,
        // 1, 2 and 0.
        int position = 0;
        int keyIndex = 0;
        while (true) {
          int read = inputStream.read(buffer);
          if (read > 0) {
            // the first 64 bytes are stored as they are, the rest is XOR-ed with the key
            for (int index = 0; index < read; index++) {
              int nextPosition = position + 1;
              if (position >= 64) {
                buffer[index] = (byte) (buffer[index] ^ bytes[keyIndex % bytes.length]);
                keyIndex++;
              }
              position = nextPosition;
            }
            outputStream.write(buffer, 0, read);
          } else {
            // End of stream marks the transformed copy as complete.
            finishInstall = true;
            break;
          }
        }
      }
      // A completed copy still fails the install if setReadOnlyIfNeeded returns false.
      if (finishInstall) {
        finishInstall = PluginFiles.setReadOnlyIfNeeded(pluginFile, context);
      }
    } catch (Throwable error) {
      GDTLogger.e(StringDecoder.decode(new byte[0], 150), error);
      throw error;
    } finally {
      closeQuietly(inputStream);
      closeQuietly(outputStream);
    }
    // Reaching here without success means a helper returned false rather than throwing, and that
    // is turned into an exception.
    if (finishInstall) {
      return;
    }
    throw new Exception(StringTable.decode(new byte[0], 83));
  }
}
