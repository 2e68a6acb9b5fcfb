// Readable name the decompiled code gives to string concatenation of several parts (package
// app.text.concat): each part as String.valueOf writes it ("null" for null).
package app.text.concat;

public final class Strings {
    private Strings() {
    }

    public static String concat2(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat4(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    public static String concat5(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }
}
