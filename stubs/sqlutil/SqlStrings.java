// Stand-in for Room's androidx.room.util.StringUtil under the name the minifier left
// (sqlutil.SqlStrings): the generated DAO code's placeholder helper, with the count first as the
// minified calls pass it; it hands on to the real StringUtil.appendPlaceholders.
package sqlutil;

import androidx.room.util.StringUtil;

public final class SqlStrings {
    private SqlStrings() {
    }

    /** Appends count "?" placeholders separated by commas ("?,?,?") to builder. */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
