/*
 * Installs a read-only SQLite dictionary by unzipping a prebuilt database from the app assets into
 * the context's database path the first time it is opened. openDataBase calls createDataBase,
 * which probes the file with checkDataBase. Only if that open fails does it let SQLiteOpenHelper
 * create the file and directory and then overwrite it with copyDataBase. The onCreate and
 * onUpgrade hooks do nothing, so the schema and data come only from the asset, and the file is
 * then opened directly with OPEN_READONLY.
 */
package com.mitaria.dict.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

public class DBAdapterHelper extends SQLiteOpenHelper {

    private final String DB_PATH;

    private Context ctx;

    public DBAdapterHelper( Context context ) {
        super( context, DBConstants.DB_NAME, null, DBConstants.DB_VERSION );
        ctx = context;
        DB_PATH = context.getDatabasePath(DBConstants.DB_NAME).getPath();
    }

    public SQLiteDatabase openDataBase() throws SQLException {

        try {
            createDataBase();
        } catch (IOException ioe) {
            // The IOException is turned into an unchecked Error, so callers of openDataBase see no
            // checked failure.
            throw new Error("Unable to create database");
        }

        return SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);
    }

    public void createDataBase() throws IOException {


        if (!checkDataBase()) {

            // creates the database file and directory before the copy overwrites it
            this.getReadableDatabase();

            try {
                copyDataBase();
            }
            catch (IOException mIOException) {
                mIOException.printStackTrace();
                throw new Error("Error copying database");
            }
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // onOpen runs for databases opened through this helper, such as by getReadableDatabase; on
        // API 16 and later it turns write-ahead logging off.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            db.disableWriteAheadLogging();
    }

    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;

        try {
            // Open the database in read-only mode just to check that it exists
            checkDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);

        } catch(SQLiteException e){
            //Database still doesn't exist
        }

        if(checkDB != null) {
            checkDB.close();
        }

        // Any SQLiteException, such as for a missing file, leaves checkDB null and yields false,
        // which triggers the copy.
        return checkDB != null;
    }

    private void copyDataBase() throws IOException {
        // Open the zipped database from assets as the input stream
        InputStream is = ctx.getAssets().open(DBConstants.DB_ZIP_FILE);

        ZipInputStream zis = new ZipInputStream(new BufferedInputStream(is));

        try {
            // Each entry is written to DB_PATH from the start, so a later entry replaces an
            // earlier one; an archive with one entry yields exactly that database.
            while (zis.getNextEntry() != null) {

                byte[] data = new byte[16384];
                OutputStream os = new FileOutputStream(DB_PATH);

                try {
                    // read returns -1 at the end of the current entry, which ends the 16 KB copy
                    // loop.
                    int count;
                    // write the files to the disk
                    while ((count = zis.read(data)) > 0) {
                        os.write(data, 0, count);
                    }

                    os.flush();
                } finally {
                    os.close();
                }
                zis.closeEntry();
            }
        } finally {
            // Both streams are closed even if a write fails, and the IOException still reaches
            // createDataBase.
            zis.close();

            is.close();
        }

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
