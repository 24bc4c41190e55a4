/*
 * Builds the Youbora Options object that describes one episode playback for analytics.
 * createBaseEvent fills the fields common to every event: the app version name, app name and
 * account code from the injected config; fixed literal values for release version, custom
 * dimension 2 and the live flag; and user data from the current session. buildEvent starts from
 * that base and adds series and episode details taken from a SeriesData, including a metadata
 * Bundle and the audio type. Each call builds a new Options, so events share nothing.
 */
package com.ixtedex.video.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixtedex.common.application.AppConfig;
import com.ixtedex.common.application.CommonApp;
import com.ixtedex.common.session.UserSession;
import com.ixtedex.common.session.UserSessionManager;
import com.ixtedex.common.optional.Optional;
import com.ixtedex.video.playbackinfo.series.SeriesData;
import com.tortario.common.api.api5.Episode;
import com.tortario.common.api.api5.Series;
import com.tortario.common.api.user.model.user.User;

import com.npaw.youbora.lib6.plugin.Options;

import java.util.Locale;

public class VideoEventBuilder {

    private final Context context;
    private final AppConfig appInfo;
    private final UserSessionManager sessionStore;

    public VideoEventBuilder(Application context, AppConfig appInfo, UserSessionManager sessionStore) {
        this.context = context;
        this.appInfo = appInfo;
        this.sessionStore = sessionStore;
    }

    private Options createBaseEvent() {
        final Optional<UserSession> sessionOptional = sessionStore.getCurrentSession();

        Options videoEvent = new Options();
        videoEvent.setContentCustomDimension1(CommonApp.get(context).getVersionName());

        // User type is set only when a session exists, and the username only when that session
        // also holds a user; with no session the event carries neither.
        if (sessionOptional.isPresent()) {
            UserSession session = sessionOptional.get();
            videoEvent.setUserType(session.getPremiumInformation().getPremiumResource().getUserType());

            if (session.getUser().isPresent()) {
                videoEvent.setUsername(((User) session.getUser().get()).getUserId());
            }
        }

        videoEvent.setAppName(appInfo.getAppName());
        videoEvent.setAppReleaseVersion("r2.1.1");
        videoEvent.setContentCustomDimension2("GOOGLE");
        videoEvent.setContentIsLive(false);
        videoEvent.setAccountCode(appInfo.getAccountCode());

        return videoEvent;
    }

    public Options buildEvent(SeriesData playbackInfo) {

        Series series = playbackInfo.getSeries();
        Episode episode = playbackInfo.getEpisode();

        Options videoEvent = createBaseEvent();
        // The episode runtime in whole seconds, widened to double.
        videoEvent.setContentDuration((double) episode.getRuntime().getSeconds());
        videoEvent.setContentTitle(series.getTitle());

        Bundle bundle = new Bundle();
        bundle.putString("genre", series.getGenre());
        bundle.putString("language", series.getLanguage());
        bundle.putString("year", String.valueOf(series.getYear()));
        bundle.putString("duration", episode.getDuration());
        bundle.putString("rating", String.valueOf(series.getRating()));
        // Series id and episode number are joined with a dot, e.g. series 42, episode 3 gives
        // "42.3". Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        bundle.putString("content_id", String.format(Locale.ENGLISH, "%d.%d", series.getId(), episode.getNumber()));

        // A null or empty audio type becomes "", so custom dimension 3 is never set to null.
        String audioType = TextUtils.isEmpty(playbackInfo.getAudio().getType()) ? "" : playbackInfo.getAudio().getType();

        videoEvent.setContentMetadata(bundle);
        videoEvent.setContentCustomDimension3(audioType);

        return videoEvent;
    }
}
