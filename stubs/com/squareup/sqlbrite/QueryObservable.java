// Stand-in for com.squareup.sqlbrite.QueryObservable (sqlbrite 1.x, not served): the stream of
// a query's runs, with mapToList turning each run's rows into a list.
package com.squareup.sqlbrite;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class QueryObservable extends Observable<SqlBrite.Query> {
    QueryObservable(final Observable<SqlBrite.Query> queries) {
        super(subscriber -> queries.unsafeSubscribe(subscriber));
    }

    public <T> Observable<List<T>> mapToList(final Func1<Cursor, T> mapper) {
        return map(query -> {
            List<T> items = new ArrayList<>();
            Cursor cursor = query.run();
            try {
                while (cursor.moveToNext()) items.add(mapper.call(cursor));
            } finally {
                cursor.close();
            }
            return items;
        });
    }
}
