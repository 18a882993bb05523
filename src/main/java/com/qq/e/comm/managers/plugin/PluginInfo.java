/*
 * Holds a plugin file and its signature file and checks that the installed plugin matches its
 * recorded signature. verifyInstalled reads the signature file, parses a version and a signature
 * from it, and asks PluginSignatureVerifier to match the signature against the plugin file's
 * digest; only on success are signature and version stored. checkFiles relocates both files to new
 * paths through PluginFiles.moveFile.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

import guard.strings.runtime.codec.table.StringTable;

public class PluginInfo {
  public final File pluginFile;
  public String rawContent;
  public final File signatureFile;
  public String signature;
  public int version;

  public PluginInfo(File pluginFile, File signatureFile) {
    this.pluginFile = pluginFile;
    this.signatureFile = signatureFile;
  }

  /**
   * Returns the parsed value or defaultVal on any failure: "7" gives 7, while "v7" or null gives
   * defaultVal.
   */
  public final int parseIntOrDefault(String num, int defaultVal) {
    try {
      return Integer.parseInt(num);
    } catch (Throwable e) {
      return defaultVal;
    }
  }

  public boolean verifyInstalled(Context context, boolean lockReadOnly) {
    try {
      if (this.signatureFile.exists() && this.pluginFile.exists()) {
        String readFile = PluginFiles.readFile(this.signatureFile);
        this.rawContent = readFile;
        if (TextUtils.isEmpty(readFile)) {
          return false;
        }
        // the signature file holds the version and the signature
        String[] split = this.rawContent.split(StringTable.decode(new byte[0], 65));
        // Anything other than exactly two parts, such as a missing or repeated separator, fails
        // verification.
        if (split.length == 2) {
          String str = split[1];
          int intOrDefault = parseIntOrDefault(split[0], 0);
          if (PluginSignatureVerifier.getInstance().verifyFile(str, this.pluginFile)) {
            this.signature = str;
            this.version = intOrDefault;
            // On API 34 and later, when the app also targets API 34 and locking is requested, the
            // plugin must end up read-only: a file already neither writable nor executable only
            // needs to be readable, otherwise the result of setReadOnly decides.
            if (Build.VERSION.SDK_INT >= 34
                && context != null
                && context.getApplicationInfo() != null
                && context.getApplicationInfo().targetSdkVersion >= 34
                && lockReadOnly) {
              if (!this.pluginFile.canWrite() && !this.pluginFile.canExecute()) {
                return this.pluginFile.canRead();
              }
              return this.pluginFile.setReadOnly();
            }
            return true;
          }
        }
      }
    } catch (Throwable e) {
    }
    // Missing files, an empty or malformed record, a failed signature match or any thrown error
    // all end here as false.
    return false;
  }

  /**
   * Moves this object's files to the given paths unless they are already there; both targets must
   * be non-null, and the signature file is moved only after the plugin step succeeds. The fields
   * keep the old paths.
   */
  public boolean checkFiles(File pluginFile, File signatureFile, Context context) {
    return pluginFile != null
        && signatureFile != null
        && (pluginFile.equals(this.pluginFile)
            || PluginFiles.moveFile(this.pluginFile, pluginFile, context, true))
        && (signatureFile.equals(this.signatureFile)
            || PluginFiles.moveFile(this.signatureFile, signatureFile, context, false));
  }

  public String getSignature() {
    return this.signature;
  }

  public String getRawContent() {
    return this.rawContent;
  }

  public int getVersion() {
    return this.version;
  }
}
