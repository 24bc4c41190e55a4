/*
 * Writes video log events and session rows to a SQLite database through BriteDatabase, and removes
 * a session together with its events. Both deletes match on the string session id, not the numeric
 * row id.
 */
package com.ixtedex.video.logging;

import com.ixtedex.video.logging.models.VideoLogEvent;
import com.ixtedex.video.logging.models.VideoSession;

public class VideoLogger {

    private final com.squareup.sqlbrite.BriteDatabase squareBriteDb;

    public VideoLogger(com.squareup.sqlbrite.BriteDatabase squareBriteDb) {
        this.squareBriteDb = squareBriteDb;
    }

    public void insertLogEvent(VideoLogEvent event) {
        // name() logs the Java constant, such as LANGUAGE_CHANGE, not the Gson name it is
        // serialized under.
        timber.log.Timber.d("Inserting VideoLogEvent : %s into db", event.getEventType().name());
        squareBriteDb.insert("stream_log_events", VideoLogEvent.newContentValues(event));
    }

    public void deleteLogEvents(VideoSession session) {
        timber.log.Timber.d("Deleted %d VideoLogEvent rows", squareBriteDb.delete("stream_log_events",
                "app_session_id= ?", session.sessionId));
    }

    public void deleteSession(VideoSession session) {
        // Logs 0 for a session whose id was never set, yet the deletes below still match because
        // they use sessionId.
        timber.log.Timber.d("Deleting VideoSession with id %d", session.getId());
        deleteLogEvents(session);
        squareBriteDb.delete(VideoSession.TABLE, VideoSession.SESSION_ID + " = ?", session.sessionId);
    }

    public void insertSession(VideoSession session) {
        squareBriteDb.insert(VideoSession.TABLE, VideoSession.newContentValues(session));
    }
}
