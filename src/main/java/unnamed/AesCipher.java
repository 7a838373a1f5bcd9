/*
 * Encrypts and decrypts strings with AES/CBC/PKCS5Padding and stores the results as Base64 text.
 * One lazily created instance holds a key and an IV, both derived once from a fixed string.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The preferences' cipher: AES/CBC, values stored as Base64 text.
 */
public class AesCipher {
    private static AesCipher instance;

    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    private AesCipher() throws Exception {
        // Hashes the fixed string with SHA-256. The first 16 bytes become a 128-bit AES key and
        // the last 16 become the IV, so every call uses the same key and IV.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("com.alvobex.colortailor".getBytes(StandardCharsets.UTF_8));
        key = new SecretKeySpec(Arrays.copyOfRange(digest, 0, 16), "AES");
        iv = new IvParameterSpec(Arrays.copyOfRange(digest, 16, 32));
    }

    /**
     * Synchronized so only one instance is created; a failure during setup is rethrown as an
     * IllegalStateException.
     */
    public static synchronized AesCipher getInstance() {
        if (instance == null) {
            try {
                instance = new AesCipher();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public String AES_Encode(String text) throws Exception {
        // Creates a new Cipher on each call, so calls share no cipher state.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        // NO_WRAP keeps the output on a single line.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String AES_Decode(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        // Input that is not valid Base64, or not produced with this key, throws instead of
        // returning text.
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }
}
