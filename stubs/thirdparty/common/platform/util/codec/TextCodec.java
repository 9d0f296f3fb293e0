// Replacement for the codec library that CryptoUtil imports (no registry serves it): called members only.
package thirdparty.common.platform.util.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class TextCodec {
    public static String toHex(byte[] data) {
        return ByteCodec.encode(data);
    }

    public static String toBase64(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String fromBase64(String base64) {
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
