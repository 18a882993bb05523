package com.bytedance.sdk.openadsdk.api.plugin.c;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.JProtect;
import com.chi.lp.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import shield.strings.runtime.table.core.StringTable;

public class a {
    // Encrypts the text with the given IV and key and returns it Base64 encoded, or null on failure.
    public static String a(String text, String iv, String key) {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(),
                StringTable.lookup(new byte[]{}, 6));
        try {
            Cipher instance = Cipher.getInstance(StringDecoder.decode(new byte[]{}, 136));
            instance.init(1, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            return Base64.encodeToString(instance.doFinal(
                    text.getBytes(StringDecoder.decode(new byte[]{}, 225))), 0);
        } catch (Throwable th) {
            return null;
        }
    }

    // Decodes the Base64 text and decrypts it with the given IV and key, or returns null on failure.
    @JProtect
    public static String b(String text, String iv, String key) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            byte[] decode = Base64.decode(text, 0);
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(),
                    StringTable.lookup(new byte[]{}, 199));
            Cipher instance = Cipher.getInstance(StringTable.lookup(new byte[]{}, 192));
            instance.init(2, secretKeySpec, new IvParameterSpec(iv.getBytes()));
            byte[] doFinal = instance.doFinal(decode);
            return new String(doFinal);
        } catch (Exception e) {
            return null;
        }
    }
}
