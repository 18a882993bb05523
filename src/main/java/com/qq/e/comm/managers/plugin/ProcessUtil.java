/*
 * Finds and caches the current process name, and uses it to build per-process variants of names.
 * Both methods share the cache in processName, so appendProcessSuffix adds a suffix only after
 * getProcessName has filled it or the field has been set directly.
 */
package com.qq.e.comm.managers.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.chi.lp.StringDecoder;

import java.util.Iterator;
import java.util.List;

import stringcodec.core.util.text.decoder.StringCodec;

public final class ProcessUtil {

  public static volatile String processName;

  // Appends a hash of the cached process name so each process gets its own name.
  public static synchronized String appendProcessSuffix(String str) {
    // Returns the input unchanged when it is empty or no name is cached. Otherwise a separator is
    // added unless the name ends with a specific suffix, and then the digest of the name is
    // appended.
    if (TextUtils.isEmpty(str)) {
      return str;
    }
    String name = processName;
    if (TextUtils.isEmpty(name)) {
      return str;
    }
    boolean endsWith = name.endsWith(StringCodec.decode(new byte[]{}, 124));
    StringBuilder sb = new StringBuilder();
    sb.append(str);
    sb.append(endsWith ? "" : StringDecoder.decode(new byte[]{}, 172));
    sb.append(DigestUtil.digestOfString(name));
    return sb.toString();
  }

  public static synchronized String getProcessName(Context context) {
    // Only a non-empty result counts as cached, so a null lookup is retried on the next call.
    if (!TextUtils.isEmpty(processName)) {
      return processName;
    }
    if (Build.VERSION.SDK_INT >= 28) {
      processName = Application.getProcessName();
      return processName;
    }
    // Before API 28, the name is found by matching this process's pid against the running app
    // processes. A null list or no matching entry returns null, and an entry that throws is
    // skipped.
    int myPid = android.os.Process.myPid();
    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
        ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 160))).getRunningAppProcesses();
    if (runningAppProcesses == null) {
      return null;
    }
    Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
    while (it.hasNext()) {
      try {
        ActivityManager.RunningAppProcessInfo next = it.next();
        if (next.pid == myPid) {
          processName = next.processName;
          return processName;
        }
      } catch (Exception unused) {
      }
    }
    return null;
  }
}
