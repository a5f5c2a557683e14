package i.zenrovia.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

/**
 * Builds and runs the SQL of DatabaseHandle and sj.sjk. Values are always bound as ? parameters;
 * table names, column lists, table structures and where clauses are SQL text put in as given.
 */
public final class SqlQueries {

    /**
     * A null where selects every row.
     */
    public static Cursor select(SQLiteDatabase db, String columns, String table, String where) {
        // No selection args are bound, so where must carry its values as literal SQL.
        return db.rawQuery("SELECT " + columns + " FROM " + table + (where == null ? "" : " WHERE " + where), null);
    }

    public static void insert(SQLiteDatabase db, String table, Object[] columns, Object[] values) {
        StringBuilder marks = new StringBuilder();
        // Puts one ? per value. columns and values need the same length for a valid statement.
        for (int i = 0; i < values.length; ++i)
            marks.append(i == 0 ? "?" : ",?");
        // Column names go in as SQL text. Only the values are bound.
        db.execSQL("INSERT INTO " + table + " (" + TextUtils.join(",", columns) + ") VALUES (" + marks + ")", values);
    }

    public static void createTable(SQLiteDatabase db, String table, String structure) {
        db.execSQL("CREATE TABLE " + table + " (" + structure + ")");
    }

    /**
     * A null where deletes every row.
     */
    public static void delete(SQLiteDatabase db, String table, String where) {
        db.execSQL("DELETE FROM " + table + (where == null ? "" : " WHERE " + where));
    }

    public static void dropTable(SQLiteDatabase db, String table) {
        db.execSQL("DROP TABLE " + table);
    }

    public static boolean tableExists(SQLiteDatabase db, String table) {
        // The table name is bound as a parameter and compared with =, which is case-sensitive, so
        // "Foo" does not find a table created as "foo".
        Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name=?", new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            // Closed in finally, so the cursor is released even when reading throws.
            cursor.close();
        }
    }

    /**
     * columns[i] is set to values[i]; a null where updates every row.
     */
    public static void update(SQLiteDatabase db, String table, String[] columns, Object[] values, String where) {
        StringBuilder set = new StringBuilder();
        for (int i = 0; i < columns.length; ++i)
            set.append(i == 0 ? "" : ",").append(columns[i]).append("=?");
        // values[i] binds to the ?s in column order. The where clause gets no arguments of its
        // own.
        db.execSQL("UPDATE " + table + " SET " + set + (where == null ? "" : " WHERE " + where), values);
    }
}
