// Stand-in for the scheme id media3's ErrorStateDrmSession reports (media3's C.UUID_NIL): a session
// that failed has no DRM scheme.
package support;

import androidx.media3.common.C;

import java.util.UUID;

public final class DrmSchemes {
    /** The nil UUID: no DRM scheme. */
    public static final UUID DEFAULT_UUID = C.UUID_NIL;

    private DrmSchemes() {
    }
}
