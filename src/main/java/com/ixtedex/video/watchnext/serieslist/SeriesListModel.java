/*
 * Holder for a public list of LegacySeries, null until assigned.
 */
package com.ixtedex.video.watchnext.serieslist;

import com.ixtedex.common.models.api4.LegacySeries;

import java.util.List;

public class SeriesListModel {
    public List<LegacySeries> series;
}
