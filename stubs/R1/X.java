// Stand-in for Compose UI text's TextRange as the minifier left it (R1.X): the code passes the range in
// its packed form (start in the high 32 bits, end in the low 32 bits, as TextRange packs them), and g/f
// read its start and end.
package R1;

public final class X {
    private X() {
    }

    /** TextRange.start */
    public static int g(long packedRange) {
        return (int) (packedRange >> 32);
    }

    /** TextRange.end */
    public static int f(long packedRange) {
        return (int) (packedRange & 0xFFFFFFFFL);
    }
}
