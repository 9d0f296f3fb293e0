// Stand-in for the channel SDK (sign-in, billing, ads): not rebuilt, see README.
package com.wf.sdk.model;

public class CnLoginResult {
    private final String uid;
    private final String token;
    private final String gameId;
    private final String channel;

    public CnLoginResult(String uid, String token, String gameId, String channel) {
        this.uid = uid;
        this.token = token;
        this.gameId = gameId;
        this.channel = channel;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getGameId() {
        return gameId;
    }

    public String getChannel() {
        return channel;
    }
}
