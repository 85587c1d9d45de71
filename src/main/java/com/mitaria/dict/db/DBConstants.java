package com.mitaria.dict.db;

import com.mitaria.dict.encz.free.Constants;

public interface DBConstants {

    public static final String DB_NAME = "dict_en_cz_v2.db";

    public static final int DB_VERSION = 2;

    /**
     * The primary user's databases folder only; the copy writes to the context's database path,
     * where SQLiteOpenHelper creates DB_NAME under any user or profile.
     */
    public static final String DB_BASEPATH = "/data/data/"+ Constants.PACKAGE_NAME + "/databases/";

    /**
     * Zipped asset extracted over DB_PATH when the database is missing.
     */
    public static final String DB_ZIP_FILE = "dict_en_cz_v2.db.zip.jpg";

    public static final String TABLE_DICT = "dict_en_cz_v2";
    public static final String COLUMN_ROWID = "rowid";
    public static final String COLUMN_EN = "en";
    public static final String COLUMN_OTHER = "cz";
    public static final String COLUMN_OTHER_NORM = "cz_norm";

    /**
     * Interface fields are implicitly public static final.
     */
    public int QUERY_TYPE_EXACT_MATCH = 1; // Should be used only with MATCH
    public int QUERY_TYPE_WORD_START = 2; // Should be used only with MATCH
    public int QUERY_TYPE_ANY_SUBSTRING = 3; // Should be used only with LIKE

}
