/* Stand-in for the ByteDance Hume channel reader (not served by any registry): only the members this project calls. */
package com.bytedance.ads.convert.hume.readapk;

import android.content.Context;
import com.bytedance.hume.readapk.comment.ZipCommentReader;
import java.io.File;

/** The channel is the comment of the installed APK's zip file, read by the bundled ZipCommentReader. */
public class HumeSDK {
  public static String getChannel(Context context) {
    return ZipCommentReader.readComment(new File(context.getApplicationInfo().sourceDir));
  }
}
