// Stand-in for com.squareup.sqlbrite.SqlBrite (sqlbrite 1.x, not served; sqlbrite2/3 are other
// packages): wraps an SQLiteOpenHelper into a BriteDatabase whose queries are RxJava 1 streams.
package com.squareup.sqlbrite;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

public final class SqlBrite {
    private SqlBrite() {
    }

    public static SqlBrite create() {
        return new SqlBrite();
    }

    public BriteDatabase wrapDatabaseHelper(SQLiteOpenHelper helper) {
        return new BriteDatabase(helper);
    }

    /** A query that can be run again each time its tables change. */
    public abstract static class Query {
        public abstract Cursor run();
    }
}
