/*
 * Checks Main's search results end to end against the test dictionary. The cases are English word
 * start, Czech terms with accents, each search type set through the settings screen, an empty
 * term, apostrophes, sharing a tapped row and the spinner surviving a restart.
 */
package com.mitaria.dict.encz.free;

import static com.mitaria.dict.encz.free.MainDriver.launch;
import static com.mitaria.dict.encz.free.MainDriver.restart;
import static com.mitaria.dict.encz.free.MainDriver.search;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.ListPreference;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void englishWordStartListsRowsInOrder() {
        assertEquals(Arrays.asList("strange=podivný", "straw=sláma", "strawberry=jahoda", "stream=potok",
                "street=ulice", "string=provázek", "strong=silný"), search(launch().get(), 0, "str"));
    }

    @Test
    public void czechTermWithAccentsFindsEnglish() {
        // The Czech term is typed with a capital and accents and still matches dům; one Czech word
        // can give several English rows.
        assertEquals(Arrays.asList("house=dům"), search(launch().get(), 1, "Dům"));
        assertEquals(Arrays.asList("moon=měsíc", "month=měsíc"), search(launch().get(), 1, "měsíc"));
    }

    @Test
    public void searchTypeSetInSettingsGivesItsOwnList() {
        Main main = launch().get();
        assertEquals(4, search(main, 0, "house").size());

        shadowOf(main).clickMenuItem(Main.MENU_SETTINGS);
        Intent settings = shadowOf(main).getNextStartedActivity();
        Preferences preferences = Robolectric.buildActivity(Preferences.class, settings).setup().get();
        ListPreference searchType = (ListPreference) preferences.findPreference(Constants.PREF_SEARCH_TYPE);

        // setValue stores the choice in shared preferences, and search reads the type again on
        // every call, so the same activity gives the exact-match list without a restart.
        searchType.setValue(Constants.SEARCH_TYPE_EXACT_MATCH);
        assertEquals(Arrays.asList("house=dům", "house=domek"), search(main, 0, "house"));

        searchType.setValue(Constants.SEARCH_TYPE_ANY_SUBSTRING);
        assertEquals(Arrays.asList("greenhouse=skleník", "house=dům", "house=domek", "houseboat=hausbót",
                "household=domácnost", "lighthouse=maják", "warehouse=sklad"), search(main, 0, "house"));
    }

    @Test
    public void emptyTermLeavesTheList() {
        Main main = launch().get();
        List<String> rows = search(main, 0, "str");
        // An empty term changes nothing, so the list still holds the seven "str" rows.
        assertEquals(rows, search(main, 0, ""));
    }

    @Test
    public void quoteInTermIsEscaped() {
        Main main = launch().get();
        assertEquals(Arrays.asList("o'clock=hodin"), search(main, 0, "o'clock"));
        // An apostrophe in the term must reach the query intact: "o'clock" finds its row and
        // "it's" finds none rather than failing.
        assertEquals(Arrays.asList(), search(main, 0, "it's"));
    }

    @Test
    public void tappedRowSharesWordAndTranslation() {
        Main main = launch().get();
        search(main, 0, "street");
        ListView list = main.getListView();
        // Clicking row 0 starts a chooser whose wrapped share intent carries the word and
        // translation as "street: ulice".
        list.performItemClick(null, 0, 0);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("street: ulice", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void spinnerPositionSurvivesRestart() {
        ActivityController<Main> controller = launch();
        search(controller.get(), 1, "voda");
        // restart runs onPause, which saves position 1, and the new activity's onCreate restores
        // it.
        Spinner spinner = (Spinner) restart(controller).get().findViewById(R.id.spinner);
        assertEquals(1, spinner.getSelectedItemPosition());
    }

}
