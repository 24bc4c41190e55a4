/*
 * Switches the video between fitting inside the screen and filling it by setting symmetric margins
 * on the video view, not by scaling it. ExoPlayer video callbacks drive it: onVideoSizeChanged
 * records the size and reapplies the current mode, and toggleAspectRatio applies the other mode
 * and then flips fillScreen. The public observables expose the mode, shutter visibility and the
 * bar drawable to data binding. setVideoView must be called before the first size change.
 */
package com.ixtedex.video.aspectratio;

import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ixtedex.video.R;
import com.ixtedex.video.subtitles.SubtitleStyleDelegate;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoListener;

import dagger.Lazy;
import timber.log.Timber;

public class AspectRatioController implements VideoListener {

    public final ObservableBoolean fillScreen = new ObservableBoolean();

    public final ObservableField<Drawable> letterboxBackground = new ObservableField<>();

    public final ObservableBoolean shutterVisible = new ObservableBoolean();

    private final Point screenSize;
    private final Application application;
    private final Lazy<PlayerView> playerViewProvider;
    private final Lazy<SubtitleStyleDelegate> subtitleContainerProvider;

    private View videoView;
    private Point videoSize;

    public AspectRatioController(Point screenSize, Application application, Lazy<PlayerView> playerViewProvider, Lazy<SubtitleStyleDelegate> subtitleContainerProvider) {
        this.screenSize = screenSize;
        this.application = application;
        this.playerViewProvider = playerViewProvider;
        this.subtitleContainerProvider = subtitleContainerProvider;
    }

    public void setVideoView(View videoView) {
        this.videoView = videoView;
    }

    public void toggleAspectRatio() {
        try {
            // Before any video size arrives, or without a video view, this throws
            // NullPointerException; it is logged, and fillScreen stays unchanged because the flip
            // comes after the apply.
            if (fillScreen.get()) {
                applyLayoutMargins(getFitRect());
            } else {
                applyLayoutMargins(getFillRect());
            }
            fillScreen.set(!fillScreen.get());
        } catch (NullPointerException exception) {
            Timber.e(exception, "error while changing aspect ratio");
        }
    }

    @Override public void onVideoSizeChanged(int width, int height, int unappliedRotation, float pixelRatio) {
        videoSize = new Point(width, height);
        applyLayoutMargins(fillScreen.get() ? getFillRect() : getFitRect());

        // Both ratios are height over width, so a smaller value means a wider shape; only an exact
        // match hides the shutter.
        float screenRatio = (float) screenSize.y / screenSize.x;
        float videoRatio = (float) height / width;

        if (videoRatio == screenRatio) {
            shutterVisible.set(false);
        } else {
            shutterVisible.set(true);
            // A video wider than the screen gets the letterbox drawable; a narrower one gets the
            // pillarbox drawable.
            if (videoRatio < screenRatio) {
                letterboxBackground.set(ContextCompat.getDrawable(application, R.drawable.letterbox_selector));
            } else {
                letterboxBackground.set(ContextCompat.getDrawable(application, R.drawable.pillarbox_selector));
            }
        }
    }

    // The rect holds the horizontal and vertical offsets in left/top; they are applied as symmetric margins.
    private void applyLayoutMargins(Rect rect) {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = rect.top;
        layoutParams.bottomMargin = rect.top;
        layoutParams.leftMargin = rect.left;
        layoutParams.rightMargin = rect.left;
        videoView.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams subtitleViewLayoutParams = (FrameLayout.LayoutParams) subtitleContainerProvider.get().getSubtitleView().getLayoutParams();
        // The subtitle margin follows the top offset but never drops below
        // minimum_subtitle_margin, which is what it gets in fill mode, where that offset is
        // negative.
        subtitleViewLayoutParams.bottomMargin = Math.max(rect.top, (int) application.getResources().getDimension(R.dimen.minimum_subtitle_margin));
        subtitleContainerProvider.get().getSubtitleView().setLayoutParams(subtitleViewLayoutParams);
    }

    /**
     * Right and bottom hold width and height, and only left and top are read. For a 1920x1080
     * video on a 2340x1080 screen: ratio 0.5625, width min(1920, 2340) = 1920, height min(1316,
     * 1080) = 1080, offsets 210 and 0.
     */
    private Rect getFitRect() {
        float videoRatio = (float) videoSize.y / videoSize.x;
        int width = Math.min((int) (screenSize.y / videoRatio), screenSize.x);
        int height = Math.min((int) (screenSize.x * videoRatio), screenSize.y);
        return new Rect((screenSize.x - width) / 2, (screenSize.y - height) / 2, width, height);
    }

    /**
     * The larger scale covers the screen and overflows one axis. For 1920x1080 on 2340x1080:
     * max(1.21875, 1.0) gives 2340x1316 and a top offset of -118, so negative margins push the
     * view past the edges.
     */
    private Rect getFillRect() {
        float ratio = Math.max((float) screenSize.x / videoSize.x, (float) screenSize.y / videoSize.y);
        int width = (int) (videoSize.x * ratio);
        int height = (int) (videoSize.y * ratio);
        return new Rect((screenSize.x - width) / 2, (screenSize.y - height) / 2, width, height);
    }

    @Override public void onRenderedFirstFrame() {
        // The player view is resolved lazily here, on the first frame, not at construction.
        playerViewProvider.get().findViewById(R.id.exo_shutter).setVisibility(View.GONE);
    }
}
