package com.ixtedex.video.watchnext;

import android.view.ViewGroup;

public class SeriesContainer {

    private ViewGroupProvider container;

    /**
     * Removes every child of the supplied view group. Calling it again on an empty group does
     * nothing.
     */
    public void clearContainer() {
        container.getView().removeAllViews();
    }

    interface ViewGroupProvider {
        ViewGroup getView();
    }
}
