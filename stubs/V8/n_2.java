// Stand-in for the Strategy of Guava's Splitter.on(CharMatcher) as the minifier left it (V8.n_2):
// splits wherever separator a matches.
package V8;

import com.google.common.base.CharMatcher;

public class n_2 {
    /** The separator matcher. */
    public final CharMatcher a;

    public n_2(CharMatcher separator) {
        this.a = separator;
    }
}
