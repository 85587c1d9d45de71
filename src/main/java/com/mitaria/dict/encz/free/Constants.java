/*
 * Shared string keys and values for preferences, search types, text-to-speech locales, backup
 * files and search intents, plus the locales the dictionary uses.
 */
package com.mitaria.dict.encz.free;

import java.util.Locale;

public class Constants {
	
	public static final String PREF_SPINNER_POS = "PREF_SPINNER_POS";
	public static final String PREF_HISTORY = "PREF_HISTORY";
	public static final String PREF_FAVORITES = "PREF_FAVORITES";

	public static final String PREF_SEARCH_TYPE = "pref_search_type";

    public static final String SEARCH_TYPE_EXACT_MATCH = "Exact match";
    public static final String SEARCH_TYPE_WORD_START = "Word start";
    public static final String SEARCH_TYPE_ANY_SUBSTRING = "Any substring";

	/**
	 * Word start is the default, a prefix search rather than an exact or substring match.
	 */
	public static final String SEARCH_TYPE_DEFAULT = SEARCH_TYPE_WORD_START;


	/**
	 * These use the three-letter language code eng; the US and UK locales differ only in country.
	 */
	public static final Locale US_LOCALE = new Locale("eng", "US");
	public static final Locale UK_LOCALE = new Locale("eng", "GB");
	public static final Locale OTHER_LOCALE = new Locale("cs", "CZ");

    public static final String LOCALE_NAME_EN_UK = "en-UK";
    public static final String LOCALE_NAME_EN_US = "en-US";

    /**
     * COLLATOR_LOCALE below refers to this same object.
     */
    public static final Locale DEFAULT_LOCALE = new Locale("eng");  // no country specified

    /**
     * The default locale name is the UK tag, one of the two English names defined above.
     */
    public static final String DEFAULT_LOCALE_NAME = LOCALE_NAME_EN_UK;

    public static final String LOCALE_NAME_OTHER = "cs-CZ";

    public static final String PREF_ENABLE_TTS = "enable_tts";
    public static final String PREF_TTS_LOCALE = "tts_locale";

    /**
     * The value starts and ends with a slash, so appending BACKUP_FILE_NAME gives
     * /com.mitaria.dict/en-cz.txt.
     */
    public static final String SD_BACKUP_DIR =  "/com.mitaria.dict/";
    public static final String BACKUP_FILE_NAME = "en-cz.txt";
    /**
     * Resolved at class load from Main's package, com.mitaria.dict.encz.free, and used to build
     * DBConstants.DB_BASEPATH.
     */
    public static final String PACKAGE_NAME = Main.class.getPackage().getName();


    public static final int TTS_DATA_CHECK_CODE = 1;

    /**
     * The intent strings use the com.mitaria.dict prefix, not PACKAGE_NAME, which adds .encz.free.
     */
    public static final String INTENT_ACTION_SEARCH = "com.mitaria.dict.intent.ACTION_SEARCH";
    public static final String INTENT_EXTRA_QUERY = "com.mitaria.dict.intent.extra.QUERY";
    public static  final String INTENT_EXTRA_LANGUAGE = "com.mitaria.dict.intent.extra.LANGUAGE";

    public static final Locale COLLATOR_LOCALE = DEFAULT_LOCALE;

}
