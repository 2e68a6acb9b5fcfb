// Stand-in for media3's Util statics as the minifier left them (d4.y_2): b is Util.EMPTY_BYTE_ARRAY.
package d4;

import androidx.media3.common.util.Util;

public final class y_2 {
    private y_2() {
    }

    /** Util.EMPTY_BYTE_ARRAY */
    public static final byte[] b = Util.EMPTY_BYTE_ARRAY;
}
