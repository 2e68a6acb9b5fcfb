// Stand-in for the API 31 helper the minifier left as i4.h_2 (Compose UI's content-capture code keeps such
// calls in a nested class of its own): k(response) is the text value of a view translation response,
// response.getValue(ViewTranslationRequest.ID_TEXT), handing on to the platform.
package i4;

import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public final class h_2 {
    private h_2() {
    }

    /** response.getValue(ViewTranslationRequest.ID_TEXT) */
    public static TranslationResponseValue k(ViewTranslationResponse response) {
        return response.getValue(ViewTranslationRequest.ID_TEXT);
    }
}
