/*
 * Keeps the starred pairs as a static in-memory set of tab-joined keys, shared by every caller and
 * mirrored to shared preferences. init copies the stored set and must run before addToFavorites or
 * removeFromFavorites, which write the whole set back on every change. isFavorite and getFavorites
 * only read the in-memory set.
 */
package com.mitaria.utils;

import android.content.SharedPreferences;

import com.mitaria.dict.encz.free.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the starred rows in shared preferences under Constants.PREF_FAVORITES, each as the English
 * word and its translation joined by a tab.
 */
public class FavoritesManager {

    private static final String SEPARATOR = "\t";

    private static SharedPreferences mSharedPrefs;
    private static Set<String> mFavorites = new HashSet<String>();

    public static void init(SharedPreferences sharedPrefs) {
        mSharedPrefs = sharedPrefs;
        // Copies the stored set so that later add and remove calls never change the set instance
        // that getStringSet returned.
        mFavorites = new HashSet<String>(sharedPrefs.getStringSet(Constants.PREF_FAVORITES, new HashSet<String>()));
    }

    public static boolean isFavorite(String text, String text2) {
        return mFavorites.contains(key(text, text2));
    }

    public static void addToFavorites(ExtendedCheckBox item) {
        mFavorites.add(key(item.getText(), item.getText2()));
        save();
    }

    public static void removeFromFavorites(ExtendedCheckBox item) {
        mFavorites.remove(key(item.getText(), item.getText2()));
        save();
    }

    /**
     * Starred rows sorted with FavoritesComparator.
     */
    public static List<ExtendedCheckBox> getFavorites() {
        List<String> favorites = new ArrayList<String>(mFavorites);
        Collections.sort(favorites, new FavoritesComparator());

        List<ExtendedCheckBox> items = new ArrayList<ExtendedCheckBox>();
        for (String favorite : favorites) {
            // The limit of 2 keeps any tab inside the translation in parts[1]; "street\tulice"
            // gives "street" and "ulice".
            String[] parts = favorite.split(SEPARATOR, 2);
            items.add(new ExtendedCheckBox(parts[0], parts[1], true));
        }
        return items;
    }

    private static String key(String text, String text2) {
        return text + SEPARATOR + text2;
    }

    private static void save() {
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putStringSet(Constants.PREF_FAVORITES, mFavorites);
        editor.commit();
    }

}
