package com.mitaria.dict.encz.free;

import static com.mitaria.dict.encz.free.MainDriver.launch;
import static com.mitaria.dict.encz.free.MainDriver.restart;
import static com.mitaria.dict.encz.free.MainDriver.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.appbrain.InterstitialBuilder;
import com.google.android.gms.ads.InterstitialAd;
import com.mitaria.ads.AdsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final SharedPreferences mPrefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Test
    public void welcomeShowsOnFirstLaunchOnly() {
        Main main = launch().get();
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(welcome.isShowing());
        assertEquals(main.getString(R.string.welcome), shadowOf(welcome).getMessage().toString());
        assertEquals(main.getString(R.string.ok), welcome.getButton(AlertDialog.BUTTON_POSITIVE).getText());

        // launch() makes a second Main, and restart destroys it and launches a third, so num_execs
        // reads 3 and the latest dialog is still the first launch's welcome.
        restart(launch());
        assertSame(welcome, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(3, mPrefs.getInt("num_execs", 0));
    }

    @Test
    public void interstitialShowsAfterADayAndEverySixthSearch() throws Exception {
        mPrefs.edit().putInt("num_execs", 5)
                .putLong("mLastInterstitialTime", System.currentTimeMillis() - 48 * 60 * 60 * 1000L).commit();
        // The search counter is static, so it is reset by reflection before the launch to keep
        // searches from other tests out of the count.
        Field searches = AdsListActivity.class.getDeclaredField("mNumSearchSession");
        searches.setAccessible(true);
        searches.setInt(null, 0);

        Main main = launch().get();
        String shown = "";
        for (int i = 0; i < 6; i++) {
            search(main, 0, "star");
            // Appends the running count of InterstitialAd log lines after each search: "111112"
            // means the first search shows an ad and only the sixth shows the next.
            shown += ShadowLog.getLogsForTag(InterstitialAd.TAG).size();
        }
        assertEquals("111112", shown);
    }

    @Test
    public void backOffersTheExitAdFromTheSixthLaunch() {
        Main main = launch().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowLog.getLogsForTag(InterstitialBuilder.TAG).isEmpty());

        mPrefs.edit().putInt("num_execs", 5).commit();
        main = launch().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals("maybeShow EXIT", ShadowLog.getLogsForTag(InterstitialBuilder.TAG).get(0).msg);
    }

}
