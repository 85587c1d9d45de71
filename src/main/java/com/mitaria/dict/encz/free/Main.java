/*
 * Searches the dictionary when the user presses enter or the search key, and lists each English
 * word with its translation and star. The editor listener calls search. Search normalizes a
 * non-English term, maps the stored search type to a query type and turns every cursor row into an
 * ExtendedCheckBox starred from FavoritesManager. It then passes the list to showItems, which the
 * favorites menu item also uses. FavoritesManager and the database adapter are set up in onCreate
 * before any search, the adapter is closed in onDestroy, and the spinner position is saved in
 * onPause and restored in onCreate.
 */
package com.mitaria.dict.encz.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mitaria.ads.AdsListActivity;
import com.mitaria.dict.db.DBAdapter;
import com.mitaria.dict.db.DBConstants;
import com.mitaria.utils.ExtendedCheckBox;
import com.mitaria.utils.ExtendedCheckBoxListView;
import com.mitaria.utils.FavoritesManager;
import com.mitaria.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: searches the dictionary in the direction chosen in the spinner.
 */
public class Main extends AdsListActivity {

    /**
     * Menu item ids that the tests click through the menu; they must stay distinct.
     */
    static final int MENU_FAVORITES = 1;
    static final int MENU_SETTINGS = 2;

    private DBAdapter mDbAdapter;
    private Spinner mSpinner;
    private EditText mSearchTerm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // Must come before any search, since search asks FavoritesManager for each row's star.
        FavoritesManager.init(mSharedPrefs);
        mDbAdapter = new DBAdapter(this).open();

        mSpinner = (Spinner) findViewById(R.id.spinner);
        mSpinner.setSelection(mSharedPrefs.getInt(Constants.PREF_SPINNER_POS, 0));

        mSearchTerm = (EditText) findViewById(R.id.search_term);
        mSearchTerm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // An IME action such as the search key arrives with a null event and searches at once;
            // true is returned for every action.
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware enter comes as a key down and a key up; search once.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    search(mSearchTerm.getText().toString());
                }
                return true;
            }
        });
    }

    private void search(String term) {
        // An empty term returns before showItems, so the previous list stays on screen.
        if (term.length() == 0) {
            return;
        }

        // Position 0 means English; any other position normalizes the term first.
        boolean isEnQueryLang = mSpinner.getSelectedItemPosition() == 0;
        if (!isEnQueryLang) {
            term = Util.normalizeString(term);
        }

        String searchType = mSharedPrefs.getString(Constants.PREF_SEARCH_TYPE, Constants.SEARCH_TYPE_DEFAULT);
        // The default, and any stored value matching neither of the other types, gives word start;
        // for "house" the tests get 4 rows here, 2 with exact match and 7 with any substring.
        int queryType = DBConstants.QUERY_TYPE_WORD_START;
        if (Constants.SEARCH_TYPE_EXACT_MATCH.equals(searchType)) {
            queryType = DBConstants.QUERY_TYPE_EXACT_MATCH;
        } else if (Constants.SEARCH_TYPE_ANY_SUBSTRING.equals(searchType)) {
            queryType = DBConstants.QUERY_TYPE_ANY_SUBSTRING;
        }

        List<ExtendedCheckBox> items = new ArrayList<ExtendedCheckBox>();
        Cursor cursor = mDbAdapter.query(term, queryType, isEnQueryLang);
        while (cursor.moveToNext()) {
            String en = cursor.getString(0);
            String other = cursor.getString(1);
            items.add(new ExtendedCheckBox(en, other, FavoritesManager.isFavorite(en, other)));
        }
        cursor.close();

        showItems(items);
        maybeShowAdmobInterstitial();
    }

    private void showItems(List<ExtendedCheckBox> items) {
        // Resource id 0 is never inflated because getView builds a fresh row view for each
        // position and ignores convertView.
        setListAdapter(new ArrayAdapter<ExtendedCheckBox>(this, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return new ExtendedCheckBoxListView(getContext(), getItem(position));
            }
        });
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        ExtendedCheckBox item = (ExtendedCheckBox) l.getItemAtPosition(position);
        Util.share(this, item.getText(), item.getText2());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_FAVORITES, 0, R.string.favorites);
        menu.add(0, MENU_SETTINGS, 0, R.string.settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_FAVORITES) {
            showItems(FavoritesManager.getFavorites());
        } else {
            startActivity(new Intent(this, Preferences.class));
        }
        return true;
    }

    @Override
    protected void onPause() {
        // commit writes synchronously, so a restart right after onPause already reads the saved
        // position.
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putInt(Constants.PREF_SPINNER_POS, mSpinner.getSelectedItemPosition());
        editor.commit();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mDbAdapter.close();
        super.onDestroy();
    }

}
