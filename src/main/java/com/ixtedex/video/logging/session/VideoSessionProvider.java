package com.ixtedex.video.logging.session;

import com.ixtedex.video.logging.models.VideoSession;

import java.util.UUID;

/**
 * Provides the current video session, creating one with a random session id on first use.
 */
public class VideoSessionProvider {

    private VideoSession session;
    private final com.squareup.sqlbrite.BriteDatabase uuidSource;

    public VideoSessionProvider(com.squareup.sqlbrite.BriteDatabase uuidSource) {
        this.uuidSource = uuidSource;
    }

    /**
     * The session is created on the first call and the same instance is returned after that. A new
     * VideoSessionProvider starts over with a new random id.
     */
    public VideoSession getSession() {
        if (session == null) {
            String sessionId = UUID.randomUUID().toString();
            session = new VideoSession(sessionId);
        }
        return session;
    }
}
