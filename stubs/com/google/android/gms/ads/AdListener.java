// Stand-in for the ads SDK's AdListener: the SDK is not served, and no ad service is rebuilt here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
