/*
 * Holds the metadata for one downloadable package as a JSON-mapped response item: identifiers,
 * checksum, local path, size, source URL, version, name, two int type codes and a completion flag.
 * Equality and hashing depend only on appId, appName and version. Two records that differ only in
 * path, size, checksum or completion flag therefore count as the same package. isValid checks that
 * four fields are filled in, and toString renders every field for logging.
 */
package com.kwad.sdk.apk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chi.lp.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.JsonResponseItem;
import com.kwad.sdk.utils.StringUtil;

import runtime.strings.codec.text.cipher.StringCipher;

@KsJson
public class ApkDownloadInfo extends JsonResponseItem {
  public String appId;
  public String md5;
  public String filePath;
  public boolean completed;
  public String packageUrl;
  public String version;
  public String appName;
  public int loadType;
  public int packageType;

  public long fileSize;

  public final long getFileSize() {
    return fileSize;
  }

  public final void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The code compares exact classes rather than using instanceof, so a subclass instance never
    // equals a base instance and equals stays symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    ApkDownloadInfo other = (ApkDownloadInfo) o;

    // Only the three identity fields are compared; md5, filePath, fileSize, packageUrl, the type
    // codes and completed are ignored.
    if (StringUtil.isEquals(appId, other.appId)
        && StringUtil.isEquals(appName, other.appName)
        && StringUtil.isEquals(version, other.version)) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash string joins the same three fields that equals compares, with decoded separators
    // between them, so records that are equal produce the same string and the same hash code.
    StringBuilder builder = new StringBuilder();
    builder.append(appId);
    builder.append(StringCipher.decode(new byte[]{}, 149));
    builder.append(appName);
    builder.append(StringDecoder.decode(new byte[]{}, 243));
    builder.append(version);

    if (TextUtils.isEmpty(builder.toString())) {
      return super.hashCode();
    }

    return builder.toString().hashCode();
  }

  public final boolean isValid() {
    // A record is usable only if appId, packageUrl, version and md5 are all non-empty; appName and
    // filePath are not required.
    return !(TextUtils.isEmpty(appId)
        || TextUtils.isEmpty(packageUrl)
        || TextUtils.isEmpty(version)
        || TextUtils.isEmpty(md5));
  }

  @NonNull
  @Override
  public String toString() {
      return StringCipher.decode(new byte[]{},
              230) + appId + '\''
              + StringDecoder.decode(new byte[]{}, 45) + md5 + '\''
              + StringDecoder.decode(new byte[]{}, 109) + filePath + '\''
              + StringDecoder.decode(new byte[]{}, 77) + fileSize
              + StringCipher.decode(new byte[]{}, 18) + packageUrl + '\''
              + StringCipher.decode(new byte[]{}, 236) + version + '\''
              + StringCipher.decode(new byte[]{}, 96) + appName + '\''
              + StringDecoder.decode(new byte[]{}, 219)
              + loadType
              + StringCipher.decode(new byte[]{}, 153) + packageType
              + StringCipher.decode(new byte[]{}, 222) + completed + '}';
  }
}
