package com.google.android.gms.ads;

/** Stand-in for AdMob, not served here: a load answers with a placeholder ad. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
