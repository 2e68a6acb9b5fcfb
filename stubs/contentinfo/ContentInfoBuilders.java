// Stand-in for the API 31 part of androidx.core's ContentInfoCompat builder (BuilderCompat31Impl):
// the platform ContentInfo.Builder calls, which exist from Android 12 (API 31) on.
package contentinfo;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import androidx.annotation.RequiresApi;

@RequiresApi(31)
public final class ContentInfoBuilders {
    private ContentInfoBuilders() {
    }

    /** A platform builder of content [clip] from [source] (ContentInfoCompat.SOURCE_*). */
    public static ContentInfo.Builder create(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
