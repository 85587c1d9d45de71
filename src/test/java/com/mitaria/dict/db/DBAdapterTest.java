/*
 * Opens the dictionary through the application context and checks that its file is at the
 * context's database path. It also checks that an exact English query for "street" gives one row,
 * and that closing the adapter closes the database too.
 */
package com.mitaria.dict.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

    @Test
    public void dictionaryOpensFromTheContextsPathAndClosesWithTheAdapter() {
        Context ctx = RuntimeEnvironment.getApplication();
        DBAdapter adapter = new DBAdapter(ctx).open();
        SQLiteDatabase db = adapter.db;
        assertEquals(ctx.getDatabasePath(DBConstants.DB_NAME).getPath(), db.getPath());
        assertEquals(1, adapter.query("street", DBConstants.QUERY_TYPE_EXACT_MATCH, true).getCount());

        adapter.close();
        assertFalse(db.isOpen());
    }

}
