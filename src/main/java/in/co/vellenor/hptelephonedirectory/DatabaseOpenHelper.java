/*
 * Opens MISC.db at version 1 through SQLiteAssetHelper, which copies the database from the app's
 * bundled assets on first use.
 */
package in.co.vellenor.hptelephonedirectory;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

class DatabaseOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME = "MISC.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        close();
    }

}
