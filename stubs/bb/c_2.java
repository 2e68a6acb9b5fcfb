// Stand-in for Guava's CharMatcher.Is as the minifier left it (bb.c_2; private in Guava): the matcher
// CharMatcher.is(match) returns, which matches one character.
package bb;

import com.google.common.base.CharMatcher;

public class c_2 extends CharMatcher {
    private final char match;

    public c_2(char match) {
        this.match = match;
    }

    @Override
    public boolean matches(char c) {
        return c == match;
    }

    @Override
    public String toString() {
        return "CharMatcher.is('" + match + "')";
    }
}
