// Guava's Longs.AsciiDigits (private in Guava) as the minifier left it (fb.c_2): a holds, for each ASCII
// character, its digit value in radixes up to 36 ('0'-'9' 0-9, letters 10-35 in either case), -1 for
// any other character.
package fb;

import java.util.Arrays;

public final class c_2 {
    private c_2() {
    }

    public static final byte[] a = new byte[128];

    static {
        Arrays.fill(a, (byte) -1);
        for (int i = 0; i < 10; i++) {
            a['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            a['A' + i] = (byte) (10 + i);
            a['a' + i] = (byte) (10 + i);
        }
    }
}
