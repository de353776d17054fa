/*
 * Stand-in for the Google Mobile Ads SDK: it reaches no ad network. Only the members that the
 * diary app calls are here.
 */
package com.google.android.gms.ads;

public class LoadAdError {

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
