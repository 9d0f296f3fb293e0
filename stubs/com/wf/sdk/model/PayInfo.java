// Stand-in for the channel SDK (sign-in, billing, ads): not rebuilt, see README.
package com.wf.sdk.model;

/** An order of the game, handed to the SDK's billing. */
public class PayInfo {
    String cpProductId;
    int cpPrice;
    String cpProductName;
    String cpServerId;
    String cpZoneId;
    String cpRoleId;
    String cpExtension;
    String cpOrderId;
    String cpCallbackUrl;
    String sdkParam;
    String sdkOrderId;

    public void setCpProductId(String cpProductId) {
        this.cpProductId = cpProductId;
    }

    public void setCpPrice(int cpPrice) {
        this.cpPrice = cpPrice;
    }

    public void setCpProductName(String cpProductName) {
        this.cpProductName = cpProductName;
    }

    public String getCpProductName() {
        return cpProductName;
    }

    public void setCpServerId(String cpServerId) {
        this.cpServerId = cpServerId;
    }

    public void setCpZoneId(String cpZoneId) {
        this.cpZoneId = cpZoneId;
    }

    public void setCpRoleId(String cpRoleId) {
        this.cpRoleId = cpRoleId;
    }

    public void setCpExtension(String cpExtension) {
        this.cpExtension = cpExtension;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCpCallbackUrl(String cpCallbackUrl) {
        this.cpCallbackUrl = cpCallbackUrl;
    }

    public void setSdkParam(String sdkParam) {
        this.sdkParam = sdkParam;
    }

    public void setSdkOrderId(String sdkOrderId) {
        this.sdkOrderId = sdkOrderId;
    }
}
