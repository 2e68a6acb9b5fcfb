// media3 common utilities the minifier merged into one class (m9.a_2): H(base, reference) is
// UriUtil.resolveToUri, m(reference, message) Assertions.checkNotNull, K(throwable, tag, message)
// Log.w(tag, message, throwable).
package m9;

import android.net.Uri;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.UriUtil;

public final class a_2 {
    private a_2() {
    }

    public static Uri H(String baseUri, String referenceUri) {
        return UriUtil.resolveToUri(baseUri, referenceUri);
    }

    public static <T> T m(T reference, Object errorMessage) {
        return Assertions.checkNotNull(reference, errorMessage);
    }

    /** Log.w(tag, message, throwable) */
    public static void K(Throwable throwable, String tag, String message) {
        Log.w(tag, message, throwable);
    }
}
