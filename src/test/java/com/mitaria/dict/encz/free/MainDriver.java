/*
 * Test helpers that drive Main through its real views and read back what the list shows. restart
 * pauses, stops and destroys the old activity before building a new one, so onPause saves the
 * spinner and the database adapter is closed first. search returns the rows that the editor action
 * left in the list.
 */
package com.mitaria.dict.encz.free;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.mitaria.utils.ExtendedCheckBoxListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives Main's own views as a person would, for the tests and the start.
 */
public class MainDriver {

    public static ActivityController<Main> launch() {
        return Robolectric.buildActivity(Main.class).setup();
    }

    public static ActivityController<Main> restart(ActivityController<Main> controller) {
        controller.pause().stop().destroy();
        return launch();
    }

    /**
     * Picks the direction (0 English, 1 Czech), types the term and presses the search key.
     */
    public static List<String> search(Main main, int direction, String term) {
        ((Spinner) main.findViewById(R.id.spinner)).setSelection(direction);
        EditText searchTerm = (EditText) main.findViewById(R.id.search_term);
        searchTerm.setText(term);
        // Calling onEditorAction with an action id passes a null key event to Main's listener,
        // which then searches once.
        searchTerm.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return rows(main);
    }

    public static List<ExtendedCheckBoxListView> views(Main main) {
        List<ExtendedCheckBoxListView> views = new ArrayList<ExtendedCheckBoxListView>();
        ListView list = main.getListView();
        ListAdapter adapter = list.getAdapter();
        // Before the first search the list has no adapter, so this yields an empty list; each row
        // is built fresh with no view to reuse.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            views.add((ExtendedCheckBoxListView) adapter.getView(i, null, list));
        }
        return views;
    }

    /**
     * Each row as "English=Czech", starting with "*" when its star is on.
     */
    public static List<String> rows(Main main) {
        List<String> rows = new ArrayList<String>();
        for (ExtendedCheckBoxListView view : views(main)) {
            rows.add((view.getCheckBoxState() ? "*" : "") + view.getText() + "=" + view.getText2());
        }
        return rows;
    }

}
