package com.mitaria.dict.encz.free;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen: the search type, kept in the default shared preferences.
 */
public class Preferences extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

}
