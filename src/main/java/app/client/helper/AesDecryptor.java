/*
 * Decodes a Base64 string and decrypts it with AES in ECB mode under a key derived from a fixed
 * passphrase, returning UTF-8 text; every failure is thrown to the caller.
 */
package app.client.helper;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor
{
  public String decrypt(String encrypted)
    throws Exception
  {
    // AES key is the SHA-256 digest of the passphrase
    MessageDigest digest = MessageDigest.getInstance("SHA-256");
    byte[] passphrase = "YOUR_AES_PASSPHRASE".getBytes("utf-8");
    digest.update(passphrase, 0, passphrase.length);
    byte[] keyBytes = digest.digest();
    SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
    // The 32-byte SHA-256 digest selects AES-256, and doFinal throws when the decoded length is
    // not a multiple of 16 or the PKCS5 padding does not check out.
    Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, keySpec);
    byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
    return new String(plain, "utf-8");
  }
}
