package com.mitaria.dict.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DBAdapter {

	protected DBAdapterHelper DBHelper;
	protected SQLiteDatabase db;

	public DBAdapter(Context ctx) {
		DBHelper = new DBAdapterHelper(ctx);
	}

	/**
	 * Copies the bundled database on first use, then returns this so calls can chain as
	 * open().query(...).
	 */
	public synchronized DBAdapter open() throws SQLException {

		db = DBHelper.openDataBase();
		
		return this;
	}

	public synchronized void close() {

		db.close();
		DBHelper.close();
	}

    public Cursor query(String searchTerm, int searchType, boolean isEnQueryLang) {

        // escape quotes for use inside SQL literals
        String escapedTerm = searchTerm.replaceAll("'", "''");

        String columnToMatchTerm = DBConstants.COLUMN_EN;

        if (!isEnQueryLang) {
            columnToMatchTerm = DBConstants.COLUMN_OTHER_NORM;
        }

        // Default for any search type other than the two MATCH types.
        String selection = columnToMatchTerm + " LIKE '%" + escapedTerm + "%'";

        if (searchType == DBConstants.QUERY_TYPE_WORD_START || searchType == DBConstants.QUERY_TYPE_EXACT_MATCH) {

            // MATCH is the SQLite full-text operator, so these two types need TABLE_DICT to be a
            // full-text table; its query syntax also needs double quotes doubled.
            selection = columnToMatchTerm + " MATCH '" + getSearchTermMatch(escapedTerm.replaceAll("\"", "\"\""), searchType) + "'";
        }

        String columnsToOrderBy = DBConstants.COLUMN_EN +  " COLLATE NOCASE";

        if (!isEnQueryLang) {
            columnsToOrderBy = DBConstants.COLUMN_OTHER_NORM + " COLLATE NOCASE";
        }

        // Non-English searches match the normalized column but the cursor returns COLUMN_OTHER for
        // display.
        return db.query(DBConstants.TABLE_DICT, new String[] { DBConstants.COLUMN_EN, DBConstants.COLUMN_OTHER}, selection, null, null, null, columnsToOrderBy, null);

    }

    /**
     * Exact match passes the term unchanged; word start adds the prefix wildcard, e.g. "str"
     * becomes "str*".
     */
    private String getSearchTermMatch(String searchTerm, int searchType) {

        String searchTermWithType = searchTerm;

        if (searchType == DBConstants.QUERY_TYPE_WORD_START) {
            searchTermWithType = searchTerm + "*"; // A str*, match str, stream, street, etc.
        }

        return searchTermWithType;
    }

}
