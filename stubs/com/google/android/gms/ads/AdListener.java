package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's banner listener (not served here). The stand-in AdView never
 * loads, so none of these is called.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
