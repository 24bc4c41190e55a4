// Stand-in for androidx.tvprovider.media.tv.ChannelLogoUtils (androidx.tvprovider, not served):
// writes a channel's logo as PNG to the TV provider's logo URI of that channel.
package androidx.tvprovider.media.tv;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public final class ChannelLogoUtils {
    private ChannelLogoUtils() {
    }

    /** @return true when the logo was written; false when the provider refused it. */
    public static boolean storeChannelLogo(Context context, long channelId, Bitmap logo) {
        try (OutputStream out = context.getContentResolver()
                .openOutputStream(TvContractCompat.buildChannelLogoUri(channelId))) {
            return out != null && logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | RuntimeException e) {
            Log.i("ChannelLogoUtils", "Failed to store the logo of channel " + channelId, e);
            return false;
        }
    }
}
