/*
 * Wraps a ViewGroup behind a one-method provider so clearContainer can remove all its child views;
 * the group is captured once, at construction.
 */
package com.ixtedex.video.watchnext;

import android.view.ViewGroup;

public class SeriesContainer {

    private ViewGroupProvider container;

    public SeriesContainer(final ViewGroup group) {
        this.container = new ViewGroupProvider() {
            @Override
            public ViewGroup getView() {
                return group;
            }
        };
    }

    public void clearContainer() {
        container.getView().removeAllViews();
    }

    interface ViewGroupProvider {
        ViewGroup getView();
    }
}
