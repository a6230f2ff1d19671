// Stand-in for the ad SDK (an ad service): an ad error.
package com.xiaomi.ad.mediation;

public class MMAdError {
    /** An app or tag id is missing. */
    public static final int NO_ID = -1;
    public int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
        this.errorMessage = errorCode == NO_ID ? "missing id" : "ad error";
    }

    @Override
    public String toString() {
        return errorCode + " " + errorMessage;
    }
}
