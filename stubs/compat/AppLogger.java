// Stand-in for androidx.core's ContentInfoCompat.Compat31Impl (private in androidx.core): a
// ContentInfoCompat backed by a platform ContentInfo (API 31 and later).
package compat;

import android.view.ContentInfo;

import androidx.annotation.RequiresApi;
import androidx.core.view.ContentInfoCompat;

@RequiresApi(31)
public final class AppLogger {
    private final ContentInfo wrapped;

    public AppLogger(ContentInfo wrapped) {
        if (wrapped == null) {
            throw new NullPointerException("wrapped");
        }
        this.wrapped = wrapped;
    }

    public ContentInfo getWrapped() {
        return wrapped;
    }

    /** The compat view of the platform content (ContentInfoCompat.toContentInfoCompat). */
    public ContentInfoCompat toContentInfoCompat() {
        return ContentInfoCompat.toContentInfoCompat(wrapped);
    }
}
