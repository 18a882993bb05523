/*
 * Checks that a plugin file's digest matches a signed value, using one public key parsed from an
 * embedded Base64 string. The single instance is created on the first getInstance call through the
 * holder class, and if key parsing fails keyAvailable stays false so every verify returns false.
 * verifyFile digests the file with DigestUtil, and verify decrypts the signature with the public
 * key and compares the plaintext to that digest.
 */
package com.qq.e.comm.managers.plugin;

import android.text.TextUtils;
import android.util.Base64;

import com.chi.lp.StringDecoder;

import java.io.File;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import guard.strings.runtime.codec.table.StringTable;

public class PluginSignatureVerifier {
  public static final byte[] EMPTY_BYTES = new byte[0];
  public PublicKey publicKey;
  public final boolean keyAvailable;

  public static final class VerifierHolder {
    public static final PluginSignatureVerifier INSTANCE = new PluginSignatureVerifier();
  }

  public PluginSignatureVerifier() {
    boolean available = false;
    try {
      // Any parse failure is swallowed here; publicKey stays null and keyAvailable false.
      this.publicKey = parsePublicKey(StringTable.decode(new byte[0], 179));
      available = true;
    } catch (Throwable e) {
    }
    this.keyAvailable = available;
  }

  public static PluginSignatureVerifier getInstance() {
    return VerifierHolder.INSTANCE;
  }

  public final PublicKey parsePublicKey(String str) throws Exception {
    try {
      // Base64 flag 0 is Base64.DEFAULT; the decoded bytes are read as an X.509 encoded public
      // key, and the three caught failures are rethrown as plain Exceptions with fixed messages.
      return KeyFactory.getInstance(StringDecoder.decode(new byte[0], 117)).generatePublic(new X509EncodedKeySpec(Base64.decode(str, 0)));
    } catch (NoSuchAlgorithmException e) {
      throw new Exception(StringDecoder.decode(new byte[0], 66));
    } catch (InvalidKeySpecException e) {
      throw new Exception(StringTable.decode(new byte[0], 79));
    } catch (NullPointerException e) {
      throw new Exception(StringDecoder.decode(new byte[0], 30));
    }
  }

  public final String decrypt(String str) {
    if (this.publicKey == null) {
      return null;
    }
    // This decode sits outside the try, so malformed Base64 throws IllegalArgumentException to the
    // caller instead of returning null.
    byte[] decode = Base64.decode(str, 0);
    try {
      Cipher instance = Cipher.getInstance(new String(EMPTY_BYTES, StringDecoder.decode(new byte[0], 114)));
      // Mode 2 is Cipher.DECRYPT_MODE; decrypting with the public key recovers what the matching
      // private key encrypted, and the plaintext is trimmed before comparison.
      instance.init(2, this.publicKey);
      return new String(instance.doFinal(decode), StringDecoder.decode(new byte[0], 20)).trim();
    } catch (Throwable e) {
      return null;
    }
  }

  public boolean verify(String str, String str2) {
    if (TextUtils.isEmpty(str2)) {
      return false;
    }
    if (!this.keyAvailable) {
      return false;
    }
    String decrypt = decrypt(str);
    // A null decryption result never equals the digest, so a failed decrypt means a failed match.
    boolean equals = str2.equals(decrypt);
    new StringBuilder().append(StringTable.decode(new byte[0], 249)).append(equals).append(StringDecoder.decode(new byte[0], 63)).append(str2).append(StringTable.decode(new byte[0], 127)).append(decrypt);
    return equals;
  }

  public boolean verifyFile(String str, File file) {
    // A missing file, or a digest failure that yields an empty string, makes verification fail.
    if (file == null || !file.exists()) {
      return false;
    }
    return verify(str, DigestUtil.digestOfFile(file));
  }
}
