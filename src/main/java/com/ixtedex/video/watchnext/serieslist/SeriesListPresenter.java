/*
 * Handles taps on the watch-next series list and on its dismiss button. Each item's listener binds
 * a SeriesInfoExtractor from the provider to that series' id, asks the VideoPresenter to load it,
 * then empties the container. Dismissing calls replay on the VideoPresenter and empties the
 * container as well.
 */
package com.ixtedex.video.watchnext.serieslist;

import android.view.View;

import com.ixtedex.common.models.api4.LegacySeries;
import com.ixtedex.video.playbackinfo.series.SeriesInfoExtractor;
import com.ixtedex.video.presenter2.VideoPresenter;
import com.ixtedex.video.watchnext.SeriesContainer;

import java.util.List;

import javax.inject.Provider;

public class SeriesListPresenter {

    private List<LegacySeries> seriesList;
    private VideoPresenter navigator;
    private Provider<SeriesInfoExtractor> requestProvider;
    private SeriesContainer container;

    public SeriesListPresenter(List<LegacySeries> seriesList, VideoPresenter navigator,
                               Provider<SeriesInfoExtractor> requestProvider, SeriesContainer container) {
        this.seriesList = seriesList;
        this.navigator = navigator;
        this.requestProvider = requestProvider;
        this.container = container;
    }

    public View.OnClickListener createItemClickListener(final int position) {
        return new View.OnClickListener() {
            @Override public void onClick(View view) {
                // The position is fixed when the listener is made, but seriesList is read only on
                // click, so it must still be a valid index then.
                SeriesInfoExtractor newRequest = requestProvider.get().bind(seriesList.get(position).getId());
                navigator.loadVideo(newRequest);
                container.clearContainer();
            }
        };
    }

    public void onDismissClicked(View view) {
        navigator.replay();
        container.clearContainer();
    }
}
