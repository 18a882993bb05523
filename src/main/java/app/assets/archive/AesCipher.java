package app.assets.archive;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES over Base64 text, keyed by the key's UTF-8 bytes: the region config that AdCore reads. */
public final class AesCipher {
    private AesCipher() {}

    public static String decrypt(String base64, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base642.decode(base64)), StandardCharsets.UTF_8);
    }
}
