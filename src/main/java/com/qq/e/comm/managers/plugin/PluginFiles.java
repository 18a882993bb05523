/*
 * Manages files for a plugin in private app directories. It resolves a plugin directory and a
 * secondary directory, builds paths to files inside the plugin directory, and provides helpers to
 * copy streams, read and write text, move files and delete recursively. syncSdkVersion compares a
 * version stored in the plugin directory with SDKStatus.getSDKVersion; when they differ it stores
 * the new version and calls cleanUp, which empties both locations unless a marker file exists. The
 * directory names read ProcessUtil's cached process name when this class loads, so that name must
 * be set before first use to get per-process directories.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import stringcodec.core.util.text.decoder.StringCodec;

public class PluginFiles {

  /**
   * These names are computed once, when the class initializes. If ProcessUtil.processName is still
   * empty at that point, the names get no per-process suffix, and later changes to processName do
   * not update them.
   */
  public static String pluginDirName = ProcessUtil.appendProcessSuffix(StringDecoder.decode(new byte[]{}, 69));
  public static String secondaryDirName = ProcessUtil.appendProcessSuffix(StringCodec.decode(new byte[]{}, 130));

  /**
   * Copies the whole stream into the file and creates missing parent directories first. If either
   * argument is null it returns false and leaves the stream open. On every other path the stream
   * is closed, including when an error is logged and rethrown to the caller.
   */
  public static boolean copyToFile(InputStream inputStream, File file) throws Throwable {
    if (inputStream != null && file != null) {
      FileOutputStream fileOutputStream = null;
      try {
        File parentFile = file.getParentFile();
        if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
          GDTLogger.e(StringDecoder.decode(new byte[]{}, 189) + parentFile.getAbsolutePath());
          closeQuietly(inputStream);
          closeQuietly(null);
          return false;
        }
        if (!file.canWrite()) {
          file.setWritable(true);
        }
        fileOutputStream = new FileOutputStream(file);
        byte[] buffer = new byte[16384];
        // A read that returns 0 or -1 ends the copy loop.
        while (true) {
          int read = inputStream.read(buffer);
          if (read <= 0) {
            break;
          }
          fileOutputStream.write(buffer, 0, read);
        }
        closeQuietly(inputStream);
        closeQuietly(fileOutputStream);
        return true;
      } catch (Throwable th) {
        try {
          GDTLogger.e(StringDecoder.decode(new byte[]{}, 254), th);
          throw th;
        } finally {
          closeQuietly(inputStream);
          closeQuietly(fileOutputStream);
        }
      }
    }
    return false;
  }

  // Records the current SDK version and clears old plugin files when it changed.
  public static void syncSdkVersion(Context context) {
    // On the first run the version file is missing, so readFile returns null and the versions
    // differ, which clears the files. The version is written before cleanUp runs, so a failed
    // write skips the cleanup and the next call compares again.
    try {
      File versionFile = new File(getPluginDir(context), StringDecoder.decode(new byte[]{}, 200));
      if (TextUtils.equals(readFile(versionFile), SDKStatus.getSDKVersion())) {
        return;
      }
      writeFile(SDKStatus.getSDKVersion(), versionFile);
      cleanUp(context);
    } catch (Throwable th) {
      GDTLogger.w(th.getMessage(), th);
    }
  }

  public static String getPluginName() {
    return StringCodec.decode(new byte[]{}, 195);
  }

  public static String getPluginFileName() {
    return StringDecoder.decode(new byte[]{}, 255);
  }

  /**
   * Recursively deletes everything inside the directory, and nested directories are always
   * removed. The top directory is removed only when deleteSelf is true. Delete failures are
   * ignored, and a non-directory or a directory that cannot be listed is left untouched.
   */
  public static void deleteDirContents(File file, boolean deleteSelf) {
    if (file != null && file.isDirectory()) {
      File[] listFiles = file.listFiles();
      if (listFiles == null) {
        return;
      }
      for (File child : listFiles) {
        if (child.isDirectory()) {
          deleteDirContents(child, true);
        } else {
          child.delete();
        }
      }
      if (deleteSelf) {
        file.delete();
      }
    }
  }

  // Clears the stored files unless the marker file exists in the plugin directory.
  public static void cleanUp(Context context) {
    try {
      File pluginDir = getPluginDir(context);
      // Only the contents are deleted; the secondary directory and the subdirectory itself remain.
      if (!new File(pluginDir, StringDecoder.decode(new byte[]{}, 187)).exists()) {
        deleteDirContents(getSecondaryDir(context), false);
        deleteDirContents(new File(pluginDir, StringDecoder.decode(new byte[]{}, 4)), false);
      }
    } catch (Throwable th) {
      GDTLogger.w(th.getMessage(), th);
    }
  }

  /**
   * Returns null for a missing file. Otherwise it returns every line joined with the line breaks
   * dropped, so multi-line text saved by writeFile comes back as a single line.
   */
  public static String readFile(File file) throws IOException {
    if (file == null || !file.exists()) {
      return null;
    }
    BufferedReader bufferedReader = null;
    try {
      InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), StringCodec.decode(new byte[]{}, 171));
      bufferedReader = new BufferedReader(inputStreamReader);
      StringBuilder sb = new StringBuilder();
      while (true) {
        String readLine = bufferedReader.readLine();
        if (readLine == null) {
          break;
        }
        sb.append(readLine);
      }
      return sb.toString();
    } finally {
      if (bufferedReader != null) {
        try {
          bufferedReader.close();
        } catch (Exception unused) {
        }
      }
    }
  }

  /**
   * Sets the file read-only only on API 34 or higher when the app also targets 34 or higher. In
   * every other case it returns true and leaves the file unchanged.
   */
  public static boolean setReadOnlyIfNeeded(File file, Context context) {
    if (Build.VERSION.SDK_INT < 34 || context == null || context.getApplicationInfo() == null
        || context.getApplicationInfo().targetSdkVersion < 34) {
      return true;
    }
    return file.setReadOnly();
  }


  /**
   * Overwrites the file with the string after creating parent directories. A failed mkdirs is not
   * checked here, so it shows up as an IOException when the stream is opened.
   */
  public static void writeFile(String str, File file) throws IOException {
    if (file == null) {
      throw new IOException(StringDecoder.decode(new byte[]{}, 23));
    }
    File parentFile = file.getParentFile();
    if (parentFile != null && !parentFile.exists()) {
      parentFile.mkdirs();
    }
    OutputStreamWriter outputStreamWriter = null;
    try {
      outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), StringDecoder.decode(new byte[]{}, 217));
      outputStreamWriter.write(str);
    } finally {
      closeQuietly(outputStreamWriter);
    }
  }

  public static boolean moveFile(File file, File target, Context context, boolean makeReadOnly) {
    if (file == null || target == null || !file.exists()) {
      return false;
    }
    // Rename is tried first. When it fails, for example across file systems, the content is copied
    // instead and the source file stays in place. The read-only step runs only when makeReadOnly
    // is set and the rename or copy succeeded.
    if (!file.renameTo(target)) {
      try {
        boolean copied = copyToFile(new FileInputStream(file), target);
        return makeReadOnly ? (copied && setReadOnlyIfNeeded(target, context)) : copied;
      } catch (Throwable unused) {
        return false;
      }
    } else if (makeReadOnly) {
      return setReadOnlyIfNeeded(target, context);
    } else {
      return true;
    }
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (Exception unused) {
      }
    }
  }


  /**
   * Context.getDir with mode 0 (private) returns the named app directory and creates it if it does
   * not exist.
   */
  public static File getSecondaryDir(Context context) {
    return context.getDir(secondaryDirName, 0);
  }

  public static File getPluginDir(Context context) {
    return context.getDir(pluginDirName, 0);
  }

  /**
   * Each of these getters returns a fixed name inside the plugin directory without checking that
   * the file exists.
   */
  public static File getPluginFile121(Context context) {
    return new File(getPluginDir(context), StringDecoder.decode(new byte[]{}, 121));
  }

  public static File getPluginFile60(Context context) {
    return new File(getPluginDir(context), StringCodec.decode(new byte[]{}, 60));
  }

  public static File getPluginFile81(Context context) {
    return new File(getPluginDir(context), StringCodec.decode(new byte[]{}, 81));
  }

  public static File getPluginFile161(Context context) {
    return new File(getPluginDir(context), StringCodec.decode(new byte[]{}, 161));
  }

  public static File getPluginFile82(Context context) {
    return new File(getPluginDir(context), StringCodec.decode(new byte[]{}, 82));
  }

}
