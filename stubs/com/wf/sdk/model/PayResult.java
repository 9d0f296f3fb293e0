// Stand-in for the channel SDK (sign-in, billing, ads): not rebuilt, see README.
package com.wf.sdk.model;

/** The result of a paid order. */
public class PayResult {
    private final PayInfo payInfo;

    public PayResult(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    @Override
    public String toString() {
        return "PayResult{orderId=" + payInfo.cpOrderId + ", productId=" + payInfo.cpProductId
                + ", productName=" + payInfo.cpProductName + ", price=" + payInfo.cpPrice + "}";
    }
}
