/*
 * Stand-in for the Google Mobile Ads SDK: it reaches no ad network. Only the members that the
 * diary app calls are here.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
