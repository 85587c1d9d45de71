package com.mitaria.dict.encz.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.mitaria.utils.ExtendedCheckBoxListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: mvn -q test -Dtest=StartMain -Dterm=dům -Dlang=cz (lang en or cz). Launches Main,
 * searches the term as a person would and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

    @Test
    public void start() {
        Main main = MainDriver.launch().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println(shadowOf(dialog).getMessage());
        }
        int direction = "cz".equals(System.getProperty("lang")) ? 1 : 0;
        MainDriver.search(main, direction, System.getProperty("term", ""));
        for (ExtendedCheckBoxListView row : MainDriver.views(main)) {
            System.out.println((row.getCheckBoxState() ? "[*] " : "[ ] ") + row.getText() + " - " + row.getText2());
        }
    }

}
