// Stand-in for Guava's CharMatcher constants as the minifier left them (bb.e_2): e is
// CharMatcher.none(), the trimmer a Splitter starts with (nothing is trimmed).
package bb;

import com.google.common.base.CharMatcher;

public final class e_2 {
    private e_2() {
    }

    /** CharMatcher.none() */
    public static final CharMatcher e = CharMatcher.none();
}
