/*
 * Checks that stars set on result rows persist across a restart and show, sorted, in the favorites
 * list and on later searches. It also checks that unstarring a row removes it, and checks the
 * order FavoritesComparator gives.
 */
package com.mitaria.dict.encz.free;

import static com.mitaria.dict.encz.free.MainDriver.launch;
import static com.mitaria.dict.encz.free.MainDriver.restart;
import static com.mitaria.dict.encz.free.MainDriver.rows;
import static com.mitaria.dict.encz.free.MainDriver.search;
import static com.mitaria.dict.encz.free.MainDriver.views;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.mitaria.utils.ExtendedCheckBoxListView;
import com.mitaria.utils.FavoritesComparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private static void tapStar(ExtendedCheckBoxListView row) {
        // Child 0 of the row view is taken as the star; the tests rely on this click starring or
        // unstarring the row.
        row.getChildAt(0).performClick();
    }

    private static List<String> favorites(Main main) {
        shadowOf(main).clickMenuItem(Main.MENU_FAVORITES);
        return rows(main);
    }

    @Test
    public void starredRowsSurviveRestartSortedAndUnstarredOnesGo() {
        ActivityController<Main> controller = launch();
        search(controller.get(), 0, "str");
        List<ExtendedCheckBoxListView> rows = views(controller.get());
        // Among the seven "str" rows, index 6 is strong and index 4 is street; favorites lists
        // them sorted as street then strong whatever the tapping order.
        tapStar(rows.get(6));
        tapStar(rows.get(4));

        controller = restart(controller);
        assertEquals(Arrays.asList("*street=ulice", "*strong=silný"), favorites(controller.get()));
        assertEquals(Arrays.asList("stream=potok", "*street=ulice"), search(controller.get(), 0, "stre"));

        favorites(controller.get());
        // The favorites list shows street first, so this unstars street and only strong survives
        // the next restart.
        tapStar(views(controller.get()).get(0));
        controller = restart(controller);
        assertEquals(Arrays.asList("*strong=silný"), favorites(controller.get()));
    }

    @Test
    public void comparatorSortsByCollatorNotCharacterCode() {
        List<String> words = Arrays.asList("zoo", "élan", "Banana", "apple");
        Collections.sort(words, new FavoritesComparator());
        // Collator order ignores case and puts é with e, where plain character codes would put
        // "Banana" first and "élan" last.
        assertEquals(Arrays.asList("apple", "Banana", "élan", "zoo"), words);
    }

}
