// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat, which is private in androidx.core:
// the builder of a ContentInfoCompat. q is the minified name of setFlags.
package contentinfo;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

public interface ContentInfoBuilderCompat {
    ContentInfoCompat build();

    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);

    /** setFlags: the ContentInfoCompat.FLAG_* bits. */
    void q(int flags);
}
