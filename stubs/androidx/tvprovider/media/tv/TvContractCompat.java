// Stand-in for androidx.tvprovider.media.tv.TvContractCompat (androidx.tvprovider, not served):
// the members the TV channel code calls, handed on to the framework's android.media.tv.TvContract.
package androidx.tvprovider.media.tv;

import android.content.ComponentName;
import android.content.Context;
import android.media.tv.TvContract;
import android.net.Uri;
import android.os.Build;

public final class TvContractCompat {
    private TvContractCompat() {
    }

    public static String buildInputId(ComponentName name) {
        return TvContract.buildInputId(name);
    }

    public static Uri buildChannelUri(long channelId) {
        return TvContract.buildChannelUri(channelId);
    }

    public static Uri buildChannelLogoUri(long channelId) {
        return TvContract.buildChannelLogoUri(channelId);
    }

    public static void requestChannelBrowsable(Context context, long channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) TvContract.requestChannelBrowsable(context, channelId);
    }

    public static final class Channels {
        public static final Uri CONTENT_URI = TvContract.Channels.CONTENT_URI;
        public static final String TYPE_PREVIEW = TvContract.Channels.TYPE_PREVIEW;

        private Channels() {
        }
    }
}
