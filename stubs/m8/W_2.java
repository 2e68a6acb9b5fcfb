// media3's ParserException under the name the minifier left (m8.W_2): c is
// createForUnsupportedContainerFeature(message), a createForMalformedContainer(message, cause). The
// library keeps its constructor protected, so the factories build this subclass.
package m8;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

public class W_2 extends ParserException {
    protected W_2(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause, contentIsMalformed, dataType);
    }

    /** ParserException.createForUnsupportedContainerFeature(message) */
    public static W_2 c(String message) {
        return new W_2(message, null, false, C.DATA_TYPE_MEDIA);
    }

    /** ParserException.createForMalformedContainer(message, cause) */
    public static W_2 a(String message, Throwable cause) {
        return new W_2(message, cause, true, C.DATA_TYPE_MEDIA);
    }
}
