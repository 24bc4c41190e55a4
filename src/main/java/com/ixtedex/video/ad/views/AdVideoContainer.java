/*
 * Frame layout that registers itself as its own hierarchy listener, so every SurfaceView added as
 * a child is set to draw as a media overlay.
 */
package com.ixtedex.video.ad.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdVideoContainer extends FrameLayout implements ViewGroup.OnHierarchyChangeListener {

    public AdVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnHierarchyChangeListener(this);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // A media overlay surface is drawn above other surface views in the window but below the
        // window itself; other child types are left alone.
        if (child instanceof SurfaceView) {
            ((SurfaceView) child).setZOrderMediaOverlay(true);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {

    }

}
