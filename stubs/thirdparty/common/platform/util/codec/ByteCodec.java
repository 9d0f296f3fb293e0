// Replacement for the codec library that CryptoUtil imports (no registry serves it): called members only.
package thirdparty.common.platform.util.codec;

public class ByteCodec {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /** The bytes as lower-case hex text. */
    public static String encode(byte[] data) {
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            hex.append(HEX_DIGITS[(b >> 4) & 0xF]).append(HEX_DIGITS[b & 0xF]);
        }
        return hex.toString();
    }

    /** Its only caller de-obfuscates CryptoUtil's hidden names: by this project's rules no decoder is provided. */
    public static byte[] decode(String str) {
        throw new UnsupportedOperationException("ByteCodec.decode is not provided in this project");
    }
}
