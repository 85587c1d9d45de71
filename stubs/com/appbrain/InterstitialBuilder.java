// Stand-in for the AppBrain SDK's InterstitialBuilder: it shows no ad, and logs one line for each
// call that would show one.
package com.appbrain;

import android.content.Context;
import android.util.Log;

public class InterstitialBuilder {

    public static final String TAG = "InterstitialBuilder";

    private AdId mAdId;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        mAdId = adId;
        return this;
    }

    /**
     * Returns false: no ad was shown, so the caller goes on as usual.
     */
    public boolean maybeShow(Context context) {
        Log.i(TAG, "maybeShow " + mAdId);
        return false;
    }

    public void show(Context context) {
        Log.i(TAG, "show " + mAdId);
    }
}
