/*
 * Models one row of the app_video_sessions table. MAP turns a cursor row into a VideoSession by
 * reading its _id and session_id columns, and newContentValues goes the other way for inserts.
 */
package com.ixtedex.video.logging.models;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixtedex.common.database.CursorReader;

import rx.functions.Func1;

public class VideoSession {

    public static final String TABLE = "app_video_sessions";

    public static final String SESSION_ID = "session_id";

    public static final String ID = "_id";

    public static Func1<Cursor, VideoSession> MAP = new Func1<Cursor, VideoSession>() {
        @Override
        public VideoSession call(Cursor cursor) {
            return new VideoSession(
                    CursorReader.getLong(cursor, ID),
                    CursorReader.getString(cursor, SESSION_ID));
        }
    };

    public final String sessionId;

    /**
     * Not final, and defaults to 0 when the one-argument constructor is used; setId lets a caller
     * record the row id later.
     */
    private long id;

    public VideoSession(String sessionId) {
        this.sessionId = sessionId;
    }

    public VideoSession(long id, String sessionId) {
        this(sessionId);
        this.id = id;
    }

    public static ContentValues newContentValues(VideoSession session) {
        ContentValues values = new ContentValues();
        // Only session_id is put, so an insert built from these values sets no _id.
        values.put(SESSION_ID, session.sessionId);

        return values;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

}
