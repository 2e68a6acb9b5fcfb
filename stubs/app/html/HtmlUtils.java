// Readable name the decompiled code gives to AndroidX core's HtmlCompat (package app.html).
package app.html;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

public final class HtmlUtils {
    private HtmlUtils() {
    }

    /** HtmlCompat.fromHtml(html, FROM_HTML_MODE_LEGACY) */
    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }
}
