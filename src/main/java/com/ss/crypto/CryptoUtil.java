/*
 * Wraps JCE symmetric encryption, CRC32 and message-digest helpers behind methods that log
 * failures and return null instead of throwing. Algorithm names and the CRC format are held as
 * encoded strings and turned into text by unscrambleString each time an instance is built. Callers
 * first install a key with setAesKey or setDesKey, which reshape raw key bytes through padAesKey
 * or padDesKey. encryptAes, decryptAes and encryptDes then use that stored key. Any failure along
 * the way shows up as a null result.
 */
package com.ss.crypto;

import android.util.Log;

import java.security.MessageDigest;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import thirdparty.common.platform.util.codec.ByteCodec;
import thirdparty.common.platform.util.codec.TextCodec;

public class CryptoUtil {
    /**
     * A static field cannot call getClass(), so the tag is the name of an anonymous Object
     * subclass declared here: CryptoUtil followed by a dollar sign and a number.
     */
    private static String logTag = new Object() {}.getClass().getName();
    /**
     * crc32Hex applies this format string to the CRC32 value as a long, and its output length
     * decides how long the CRC-based padded keys become.
     */
    private String crcFormat = unscrambleString("a2b9b3d1");
    /**
     * Null until setDesKey succeeds, and reset to null when it fails; encryptDes with a null key
     * fails inside cipher.init and returns null.
     */
    private SecretKey desKey = null;
    private String keyFactoryAlgorithm = unscrambleString("c3ccd8");
    private String desCipherTransform = unscrambleString("c3ccd8a6cacac9a6d7d2d8caaac9fafdf3f0f5fe");
    /**
     * Null until setAesKey runs; encryptAes and decryptAes then give Cipher.init a null key, which
     * throws, so they return null.
     */
    private SecretKeySpec aesKeySpec = null;
    /**
     * keyAlgorithm names the algorithm for SecretKeySpec, while cipherTransform is the full string
     * handed to Cipher.getInstance on every AES encrypt and decrypt call.
     */
    private String keyAlgorithm = unscrambleString("c6ccd8");
    private String cipherTransform = unscrambleString("c6ccd8a6cacac9a6d7d2d8caaac9fafdf3f0f5fe");
    private String digestAlgorithm = unscrambleString("d4c1caa4bdbcbd");
    private String instanceTag = getClass().getName();
    public enum AesKeyType {
        AES128 (128),
        AES192 (192),
        AES256 (256),
        ;

        private final int keySize;
        private AesKeyType(int keySize) {
            this.keySize = keySize;
        }
    }

    public enum DesKeyType {
        DES56 (56),
        DES64 (64),
        ;

        private final int keySize;
        private DesKeyType(int keySize) {
            this.keySize = keySize;
        }
    }

    // Decodes an obfuscated string constant
    public static String unscrambleString(String str) {
        // The bytes become text with the platform default charset. A decode failure is logged and
        // gives null, and any field built from that null makes its later lookup fail.
        try {
            return new String(xorBytes(ByteCodec.decode(str)));
        }
        catch (Exception e) {
            Log.e(logTag, e.toString());
        }
        return null;
    }

    /**
     * Builds the fixed 16-byte XOR key from the values 135 through 150 cast to byte, so key[0] is
     * (byte) 135, which is -121.
     */
    private static byte[] xorKeyBytes() {
        byte[] key = new byte[16];
        for (int i = 135; i < 151; i++) {
            key[i - 135] = (byte) i;
        }
        return key;
    }

    /**
     * A key already of the exact length for the chosen size (16, 24 or 32 bytes) is used as is.
     * Any other length is replaced by the bytes of text built from CRC32 strings, so the result
     * length depends on crcFormat, not on the input.
     */
    private byte[] padAesKey(final AesKeyType keyType, final byte[] key) {
        byte[] keyBytes = null;

        switch (keyType) {
            case AES128:
                // A null key throws NullPointerException here, and neither setAesKey nor
                // encryptWithAesKey catches it.
                if (16 == key.length)
                    keyBytes = key;
                else {
                    // Joins the CRC of the raw key and the CRC of its hex text; the result is 16
                    // bytes only when each formatted CRC is 8 characters long.
                    String temp = crc32Hex(key);
                    temp += crc32Hex(toHex(key).getBytes());
                    keyBytes = temp.getBytes();
                }
                break;
            case AES192:
                if (24 == key.length)
                    keyBytes = key;
                else {
                    // A third CRC, taken over the Base64 text, lengthens the result for the
                    // 192-bit case.
                    String temp = crc32Hex(key);
                    temp += crc32Hex(toHex(key).getBytes());
                    temp += crc32Hex(toBase64(key).getBytes());
                    keyBytes = temp.getBytes();
                }
                break;
            // A key that is not 32 bytes becomes the hex text of its 128-bit padding; a 16-byte
            // key passes through the AES128 case unchanged, so only its hex text is used.
            case AES256:
                if (32 == key.length)
                    keyBytes = key;
                else
                    keyBytes = toHex(padAesKey(AesKeyType.AES128, key)).getBytes();
                break;
        }

        return keyBytes;
    }

    /**
     * DES56 keeps an 8-byte key and otherwise uses its CRC text. DES64 keeps any key whose length
     * is a multiple of 8, including 0, and otherwise uses its hex text, so a 5-byte key becomes
     * its hex string.
     */
    private byte[] padDesKey(final DesKeyType keyType, final byte[] key) {
        byte[] keyBytes = null;

        switch (keyType) {
            case DES56:
                if (8 == key.length)
                    keyBytes = key;
                else {
                    keyBytes = crc32Hex(key).getBytes();
                }
                break;
            case DES64:
                if (key.length % 8 > 0)
                    keyBytes = toHex(key).getBytes();
                else
                    keyBytes = key;
                break;
        }

        return keyBytes;
    }

    public static byte[] xorBytes(byte[] inputBytes) {
        byte[] output = new byte[inputBytes.length];
        byte[] key = xorKeyBytes();
        int index = 0;
        for (byte b : inputBytes) {
            // XORs each byte with the repeating 16-byte key and with the low 8 bits of its
            // position, so index 17 is masked by key[1] ^ 17. Because XOR undoes itself, running
            // the output through again gives back the input.
            output[index] = (byte) (b ^ key[index % key.length] ^ (index & 0xFF));
            index++;
        }
        return output;
    }

    public byte[] encryptWithAesKey(final byte[] data, final AesKeyType aesKeyType, final byte[] key) {
        // Builds a one-off key spec without touching aesKeySpec, so what encryptAes uses stays
        // unchanged.
        return encrypt(data, new SecretKeySpec(padAesKey(aesKeyType, key), keyAlgorithm));
    }

    /**
     * Returns the plaintext, or null after logging when the cipher cannot be created or
     * initialised or doFinal throws.
     */
    public byte[] decrypt(final byte[] data, final SecretKeySpec secret) {
        try {
            Cipher cipher = Cipher.getInstance(cipherTransform);
            cipher.init(Cipher.DECRYPT_MODE, secret);
            return cipher.doFinal(data);
        } catch (Exception e) {
            Log.e(instanceTag, e.toString());
        }
        return null;
    }

    public String fromBase64(final String base64Str) {
        return TextCodec.fromBase64(base64Str);
    }

    /**
     * Replaces the stored AES key; later encryptAes and decryptAes calls use only the newest key.
     */
    public void setAesKey(final AesKeyType aesKeyType, final byte[] key) {
        aesKeySpec = new SecretKeySpec(padAesKey(aesKeyType, key), keyAlgorithm);
    }

    public void setDesKey(final DesKeyType desKeyType, final byte[] key) {
        try {
            // DESKeySpec reads the first 8 bytes and throws when fewer are present, as with an
            // empty DES64 key; the catch then clears desKey.
            DESKeySpec dks = new DESKeySpec(padDesKey(desKeyType, key));
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(keyFactoryAlgorithm);
            desKey = keyFactory.generateSecret(dks);
        }
        catch (Exception e) {
            desKey = null;
            Log.e(instanceTag, e.toString());
        }
    }

    public byte[] decryptAes(final byte[] data) {
        return decrypt(data, aesKeySpec);
    }

    /**
     * Shared by encryptAes and encryptWithAesKey. A new Cipher is created on every call, so calls
     * share no cipher state.
     */
    public byte[] encrypt(final byte[] data, final SecretKeySpec secret) {
        try {
            Cipher cipher = Cipher.getInstance(cipherTransform);
            cipher.init(Cipher.ENCRYPT_MODE, secret);
            return cipher.doFinal(data);
        }
        catch (Exception e) {
            Log.e(instanceTag, e.toString());
        }

        return null;
    }

    /**
     * An empty array gives a CRC value of 0, which is still formatted through crcFormat.
     */
    public String crc32Hex(final byte[] data) {
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        return String.format(crcFormat, crc32.getValue());
    }

    public String toHex(final byte[] data) {
        return TextCodec.toHex(data);
    }

    public String toBase64(final byte[] data) {
        return TextCodec.toBase64(data);
    }

    /**
     * Returns the digest encoded by ByteCodec, or null when the algorithm lookup or the encoding
     * throws.
     */
    public String digestHex(final byte[] data) {
        String hexDigested = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(digestAlgorithm);
            byte[] digested = digest.digest(data);
            hexDigested = ByteCodec.encode(digested);
        } catch (Exception e) {
            Log.e(instanceTag, e.toString());
        }
        return hexDigested;
    }

    public byte[] encryptAes(final byte[] data) {
        return encrypt(data, aesKeySpec);
    }

    /**
     * Uses the key from setDesKey with its own DES transform string; with a null desKey, init
     * throws and null is returned.
     */
    public byte[] encryptDes(final byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(desCipherTransform);
            cipher.init(Cipher.ENCRYPT_MODE, desKey);
            return cipher.doFinal(data);
        }
        catch (Exception e) {
            Log.e(instanceTag, e.toString());
        }
        return null;
    }
}
