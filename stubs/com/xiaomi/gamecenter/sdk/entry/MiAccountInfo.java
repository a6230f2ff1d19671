// Stand-in for the account SDK (a sign-in service): a signed-in account. The stand-in signs no
// one in, so it makes none.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
    private final String mUid;
    private final String mSessionId;

    public MiAccountInfo(String uid, String sessionId) {
        mUid = uid;
        mSessionId = sessionId;
    }

    public String getUid() {
        return mUid;
    }

    public String getSessionId() {
        return mSessionId;
    }
}
