/*
 * Frame that layers a centered loading image under a MaterialLoadingSpinner, both filling the
 * frame, and starts the spinner as soon as the view is constructed.
 */
package com.ixtedex.common.video.fancy.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ixtedex.common.R;
import com.ixtedex.common.loading.MaterialLoadingSpinner;

public class VideoLoadingView extends FrameLayout {

    public VideoLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ImageView img = new ImageView(context);
        img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.video_loading_view_img));
        // CENTER_INSIDE keeps the image at its own size unless it is larger than the frame, in
        // which case it is scaled down to fit.
        img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Added first, so the spinner added next draws on top of it.
        addView(img, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        MaterialLoadingSpinner spinner = new MaterialLoadingSpinner(context);
        addView(spinner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        spinner.start();
    }
}
