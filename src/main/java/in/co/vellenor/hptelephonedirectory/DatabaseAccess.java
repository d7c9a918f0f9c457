/*
 * Serves the directory lookups from the HIMACHALDB table through one shared instance. open() must
 * run before any query, because every query method uses the database field it sets. The list
 * methods feed a cascade: offices, then the places under one office, then the designations at one
 * place. The single-value methods return one column for an office, place and designation triple.
 * Each query walks its cursor from first to after-last and closes it before returning.
 */
package in.co.vellenor.hptelephonedirectory;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase database;
    /**
     * Shared by all callers, so the database opened by one open() call serves every screen.
     */
    private static DatabaseAccess instance;

    private DatabaseAccess(Context context) {
        this.openHelper = new DatabaseOpenHelper(context);
    }

    /**
     * Creates the instance lazily; on later calls the context argument is ignored.
     */
    public static DatabaseAccess getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseAccess(context);
        }
        return instance;
    }

    public void open() {
        this.database = openHelper.getWritableDatabase();
    }

    public void close() {
        // Allows close() before any open() call, while the field is still null.
        if (database != null) {
            this.database.close();
        }
    }

    public ArrayList<String> getOffices() {
        ArrayList<String> list = new ArrayList<>();
        // DISTINCT with ORDER BY 1 lists each office once, sorted by that column; an empty table
        // gives an empty list.
        Cursor cursor = database.rawQuery("SELECT distinct(OFFICE) from HIMACHALDB order by 1", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public ArrayList<String> getPlaces(String office) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = database.rawQuery("SELECT distinct(PLACE) from HIMACHALDB WHERE OFFICE = ? order by 1", new String[]{String.valueOf(office)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }

    public ArrayList<String> getDesignations(String office, String place) {
        ArrayList<String> list = new ArrayList<>();
        // No DISTINCT here, so a designation stored twice for the same office and place appears
        // twice.
        Cursor cursor = database.rawQuery("SELECT DESIGNATION from HIMACHALDB WHERE OFFICE = ? AND PLACE = ? order by 1", new String[]{String.valueOf(office), String.valueOf(place)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            list.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        return list;
    }


    public String getName(String office, String place, String designation) {
        Cursor cursor = database.rawQuery("SELECT NAME_OF_OFFICER from HIMACHALDB WHERE OFFICE = ? AND PLACE = ? AND DESIGNATION = ?;", new String[]{String.valueOf(office), String.valueOf(place), String.valueOf(designation)});
        // This default is returned when no row matches; with several matches the loop overwrites
        // it, so the last row the cursor returns wins.
        String str = "NOT AVAILABLE";
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            str = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return str;
    }

    public String getOfficeNo(String office, String place, String designation) {
        String str = "NOT AVAILABLE";
        // Because the rows are sorted by the number, the largest string wins when several rows
        // match: rows "12345" and "67890" return "67890".
        Cursor cursor = database.rawQuery("SELECT OFFICE_NO from HIMACHALDB WHERE OFFICE = ? AND PLACE = ? AND DESIGNATION = ? order by 1", new String[]{String.valueOf(office), String.valueOf(place), String.valueOf(designation)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            str = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return str;
    }

    public String getResiNo(String officename, String place, String designation) {
        String str = "NOT AVAILABLE";
        Cursor cursor = database.rawQuery("SELECT RESI_NO from HIMACHALDB WHERE OFFICE = ? AND PLACE = ? AND DESIGNATION = ? order by 1", new String[]{String.valueOf(officename), String.valueOf(place), String.valueOf(designation)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            str = cursor.getString(0);
            cursor.moveToNext();
        }
        cursor.close();
        return str;
    }
}
