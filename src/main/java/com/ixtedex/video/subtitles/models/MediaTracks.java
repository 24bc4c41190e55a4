package com.ixtedex.video.subtitles.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The audio or subtitle tracks of the current stream, as offered to the user. Subtitle lists begin
 * with an "off" choice.
 */
public class MediaTracks implements Parcelable {

    private final List<Track> tracks;

    public MediaTracks(List<Track> tracks) {
        this.tracks = tracks;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public abstract static class Track {
        private final int id;
        private final Language language;

        Track(int id, Language language) {
            this.id = id;
            this.language = language;
        }

        public int getId() {
            return id;
        }

        public Language getLanguage() {
            return language;
        }

        /**
         * A track of the stream in one language.
         */
        public static class Typical extends Track {
            public Typical(int id, Language language) {
                super(id, language);
            }
        }
    }

    /**
     * Numbers the tracks in list order; the subtitle list gets the "off" choice first, as id 0.
     */
    public static final class Factory {
        private Factory() {
        }

        public static MediaTracks forSubtitle(List<Track> tracks) {
            List<Track> all = new ArrayList<>();
            all.add(new Track.Typical(0, Language.OFF));
            for (Track track : tracks) {
                all.add(new Track.Typical(all.size(), track.getLanguage()));
            }
            return new MediaTracks(all);
        }

        public static MediaTracks forAudio(List<Track> tracks) {
            List<Track> all = new ArrayList<>();
            for (Track track : tracks) {
                all.add(new Track.Typical(all.size(), track.getLanguage()));
            }
            return new MediaTracks(all);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tracks.size());
        for (Track track : tracks) {
            dest.writeInt(track.getId());
            dest.writeParcelable(track.getLanguage(), flags);
        }
    }

    public static final Creator<MediaTracks> CREATOR = new Creator<MediaTracks>() {
        @Override
        public MediaTracks createFromParcel(Parcel source) {
            int size = source.readInt();
            List<Track> tracks = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                int id = source.readInt();
                Language language = source.readParcelable(Language.class.getClassLoader());
                tracks.add(new Track.Typical(id, language));
            }
            return new MediaTracks(tracks);
        }

        @Override
        public MediaTracks[] newArray(int size) {
            return new MediaTracks[size];
        }
    };
}
