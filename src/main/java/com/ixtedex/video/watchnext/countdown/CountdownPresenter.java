/*
 * Drives the watch-next countdown card for one next episode, given as a series and episode pair.
 * updateCountdown turns the remaining milliseconds into a localized message, colors its seconds
 * red and publishes it through countdownText; title is the same field, so bindings on either name
 * see each update. getImageUrl and getCountdownText both return the string
 * ImageAssetBuilder.episode builds from the series id and episode number.
 */
package com.ixtedex.video.watchnext.countdown;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.util.Pair;
import androidx.databinding.ObservableField;

import com.ixtedex.common.images.ImageAssetBuilder;
import com.ixtedex.video.R;
import com.tortario.common.api.api5.Episode;
import com.tortario.common.api.api5.Series;

import java.util.concurrent.TimeUnit;

public class CountdownPresenter {

    public static final long COUNTDOWN_MILLIS = 15 * 1000;

    private Resources resources;
    private ImageAssetBuilder formatter;

    private Pair<Series, Episode> episodeData;
    public ObservableField<Spannable> countdownText;

    /**
     * The countdown text under the name the watch-next card binds.
     */
    public final ObservableField<Spannable> title;

    public CountdownPresenter(Resources resources, ImageAssetBuilder formatter, Pair<Series, Episode> episodeData) {
        this.resources = resources;
        this.formatter = formatter;
        this.episodeData = episodeData;
        this.countdownText = new ObservableField<>();
        this.title = countdownText;
    }

    /**
     * The image of the next episode, which getCountdownText builds.
     */
    public String getImageUrl() {
        return getCountdownText();
    }

    public String getCountdownText() {
        return formatter.episode(episodeData.first.getId(), episodeData.second.getNumber());
    }

    public void updateCountdown(long millisUntilFinished) {
        // toSeconds truncates, so 14999 ms shows as 14 and anything under 1000 ms shows as 0.
        String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
        String displayText = resources.getString(R.string.episode_countdown, episodeData.second.getNumber(), seconds);
        // The span covers the last seconds.length() characters, so it marks the seconds only when
        // the episode_countdown resource ends with that argument.
        Spannable spannableString = new SpannableString(displayText);
        // Highlights the trailing seconds value
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), displayText.length() - seconds.length(), displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        countdownText.set(spannableString);
    }
}
