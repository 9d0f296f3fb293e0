/*
 * Checks CryptoUtil's text encodings on fixed inputs and confirms that Base64 decoding returns the
 * original string.
 */
package com.ss.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilTest {
    @Test
    public void hexAndBase64GiveTheRightText() {
        CryptoUtil crypto = new CryptoUtil();
        byte[] text = "gf 0.3.129".getBytes(StandardCharsets.UTF_8);
        // Two lowercase digits per byte: 0x0f keeps its leading zero, and 0xab, which is negative
        // as a Java byte, still gives ab.
        assertEquals("0f1fab", crypto.toHex(new byte[]{0x0f, 0x1f, (byte) 0xab}));
        assertEquals("Z2YgMC4zLjEyOQ==", crypto.toBase64(text));
        assertEquals("gf 0.3.129", crypto.fromBase64(crypto.toBase64(text)));
    }
}
