// Stand-in for the scheme id media3's placeholder media DRM reports (media3's C.UUID_NIL): no DRM
// scheme.
package mediaids;

import androidx.media3.common.C;

import java.util.UUID;

public final class MediaSchemes {
    /** The nil UUID: the media is played without a DRM scheme. */
    public static final UUID DEFAULT_UUID = C.UUID_NIL;

    private MediaSchemes() {
    }
}
