// Stand-in for com.squareup.sqlbrite.BriteDatabase (sqlbrite 1.x, not served): hands each call
// on to the helper's SQLiteDatabase; a query made with createQuery runs on subscription and
// again after every insert, update or delete that changes its table.
package com.squareup.sqlbrite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import rx.Observable;
import rx.subjects.PublishSubject;

public final class BriteDatabase {
    private final SQLiteOpenHelper helper;
    private final PublishSubject<String> triggers = PublishSubject.create();

    BriteDatabase(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public QueryObservable createQuery(final String table, final String sql, final String... args) {
        final SqlBrite.Query query = new SqlBrite.Query() {
            @Override
            public Cursor run() {
                return helper.getReadableDatabase().rawQuery(sql, args);
            }
        };
        return new QueryObservable(triggers.filter(table::equals).map(changed -> query).startWith(query));
    }

    public long insert(String table, ContentValues values) {
        long rowId = helper.getWritableDatabase().insert(table, null, values);
        if (rowId != -1) triggers.onNext(table);
        return rowId;
    }

    public int update(String table, ContentValues values, String whereClause, String... whereArgs) {
        int rows = helper.getWritableDatabase().update(table, values, whereClause, whereArgs);
        if (rows > 0) triggers.onNext(table);
        return rows;
    }

    public int delete(String table, String whereClause, String... whereArgs) {
        int rows = helper.getWritableDatabase().delete(table, whereClause, whereArgs);
        if (rows > 0) triggers.onNext(table);
        return rows;
    }
}
