// Readable name the decompiled code of util/AppUtils.kt gives to two text helpers of libraries (package
// helpers): the autofill hints of a Compose ContentType, and Firebase Storage's Slashes.normalizeSlashes.
package helpers;

import android.text.TextUtils;

import androidx.compose.ui.autofill.ContentType;
import androidx.compose.ui.autofill.ContentType_androidKt;

public final class TextHelpers {
    private TextHelpers() {
    }

    /** The Android autofill hints a Compose ContentType stands for. */
    public static String[] contentTypeHints(ContentType type) {
        return ContentType_androidKt.getContentHints(type);
    }

    /**
     * A storage path without empty segments: leading, trailing and doubled slashes are dropped
     * ("/a//b/" gives "a/b"); a path without any is returned as it is.
     */
    public static String normalizeSlashes(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        if (path.startsWith("/") || path.endsWith("/") || path.contains("//")) {
            StringBuilder builder = new StringBuilder();
            for (String part : path.split("/", -1)) {
                if (!TextUtils.isEmpty(part)) {
                    if (builder.length() > 0) {
                        builder.append('/');
                    }
                    builder.append(part);
                }
            }
            return builder.toString();
        }
        return path;
    }
}
