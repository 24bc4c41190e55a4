// Stand-in for androidx.tvprovider.media.tv.Channel (androidx.tvprovider, not served): a channel
// row of the TV provider, built with the values the TV channel code sets.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContract.Channels;
import android.net.Uri;

public final class Channel {
    private final ContentValues values;

    private Channel(ContentValues values) {
        this.values = values;
    }

    /** The columns that were set, for an insert into or update of TvContractCompat.Channels. */
    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder setType(String type) {
            values.put(Channels.COLUMN_TYPE, type);
            return this;
        }

        public Builder setInputId(String inputId) {
            values.put(Channels.COLUMN_INPUT_ID, inputId);
            return this;
        }

        public Builder setDisplayName(String displayName) {
            values.put(Channels.COLUMN_DISPLAY_NAME, displayName);
            return this;
        }

        public Builder setAppLinkIntentUri(Uri uri) {
            values.put(Channels.COLUMN_APP_LINK_INTENT_URI, uri == null ? null : uri.toString());
            return this;
        }

        public Channel build() {
            return new Channel(new ContentValues(values));
        }
    }
}
