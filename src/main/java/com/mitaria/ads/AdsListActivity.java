/*
 * Counts app launches in shared preferences and, from the sixth launch on, loads an AdMob
 * interstitial that subclasses can show through maybeShowAdmobInterstitial. On back it may show an
 * AppBrain exit ad. onCreate must run first, since it sets mSharedPrefs, mNumExecs and
 * mLastInterstitialTime, which the other methods read. After each close the interstitial is loaded
 * again, and onDestroy stores a timestamp that the next onCreate reads back to space ads across
 * sessions.
 */
package com.mitaria.ads;

import android.app.ListActivity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.appbrain.AdId;
import com.appbrain.InterstitialBuilder;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mitaria.dict.encz.free.R;
import com.mitaria.utils.Util;

public class AdsListActivity extends ListActivity {

    /**
     * Ads start only when mNumExecs exceeds this, that is from the sixth launch, because onCreate
     * increments the count before comparing.
     */
    protected static final int MIN_NUM_EXECS_FOR_INT = 5;

    /**
     * Static, so it counts across activity instances in the process; it grows only while an
     * interstitial is loaded.
     */
    private static int mNumSearchSession;
    private static final int NUM_SEARCH_FOR_INT =  6;

    public  static final String ADMOB_INT_ID = "ca-app-pub-0000000000000000/0000000000";

    private InterstitialAd mInterstitial;

    protected SharedPreferences mSharedPrefs;

    protected int mNumExecs = 0;

    // persisted in shared preferences between sessions
    private long mLastInterstitialTime = 0;
    private static final String SHARED_PREF_LAST_INT_TIME = "mLastInterstitialTime";

    @Override
    public void onBackPressed() {

        if(mNumExecs > MIN_NUM_EXECS_FOR_INT) {

            // If maybeShow reports that no ad was shown, back proceeds as usual; otherwise the
            // activity is not finished here.
            if( ! InterstitialBuilder.create().setAdId(AdId.EXIT).maybeShow(this)) {
                super.onBackPressed();
            }

        } else {

            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

        SharedPreferences.Editor editor = mSharedPrefs.edit();

        // With no stored value the default is now, so in a first session the 24- and 12-hour rules
        // in maybeShowAdmobInterstitial cannot fire.
        mLastInterstitialTime  = mSharedPrefs.getLong(SHARED_PREF_LAST_INT_TIME, System.currentTimeMillis());

        mNumExecs = mSharedPrefs.getInt("num_execs", 0);

        if (mNumExecs == 0) {
            Util.showInfoDialog(this, R.string.welcome);
        }

        // The count is incremented and committed before the ad check, so it includes this launch:
        // a stored 5 becomes 6, which passes the > 5 test.
        editor.putInt("num_execs", ++mNumExecs);
        editor.commit();

        if(mNumExecs > MIN_NUM_EXECS_FOR_INT) {

            initInterstitials();
        }
    }

    private void initInterstitials() {

        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(ADMOB_INT_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("49E513FE5B02EABBE84F616BA922FD60") // test device
                .build();
        mInterstitial.loadAd(adRequest);

        // Loading again after each close makes isLoaded true for a later search.
        mInterstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("49E513FE5B02EABBE84F616BA922FD60") // test device
                    .build();
                mInterstitial.loadAd(adRequest);
            }

        });

    }

    /**
     * 24 hours is 86,400,000 ms, which fits in an int before it is added to the long timestamp;
     * the result is true only when that many hours have passed since mLastInterstitialTime.
     */
    private boolean isAtLeastHoursDiff(int numHours) {
        return mLastInterstitialTime + numHours * 60 * 60 * 1000 < System.currentTimeMillis();
    }

    protected void maybeShowAdmobInterstitial() {

       if(mInterstitial != null && mInterstitial.isLoaded() ) {

            // Example: with an ad loaded, search 1 shows it only if a day has passed and search 3
            // only if half a day has passed, while searches 6, 12 and 18 always do.
            mNumSearchSession++;

            // first search after a day, third search after half a day, or every NUM_SEARCH_FOR_INT-th search
            if(
                ( isAtLeastHoursDiff(24) && mNumSearchSession == 1 )
                ||
                ( isAtLeastHoursDiff(12) && mNumSearchSession == 3 )
                ||
                (mNumSearchSession % NUM_SEARCH_FOR_INT == 0)
            ) {

                 if(mInterstitial.isLoaded() ) {
                   mInterstitial.show();
                 } else {
                     InterstitialBuilder.create().setAdId(AdId.LEVEL_COMPLETE).show(this);
                 }

                 // Resetting the time here means a later 12- or 24-hour check in this session
                 // measures from this ad.
                 mLastInterstitialTime = System.currentTimeMillis();

            }
        }
    }

    @Override
    protected void onDestroy() {

        if(mSharedPrefs != null) {
            SharedPreferences.Editor editor = mSharedPrefs.edit();

            // This writes the destroy time, not mLastInterstitialTime, so the next session's hour
            // checks count from when this activity ended.
            editor.putLong(SHARED_PREF_LAST_INT_TIME, System.currentTimeMillis());
            editor.commit();
        }

        super.onDestroy();
    }

}
