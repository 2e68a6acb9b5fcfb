// Stand-in for the static form the minifier gave Firebase Functions' Serializer.decode (aa.v_2.f):
// the JSON value of a callable's reply as Java values. Hands on to the library's Serializer.
package aa;

import com.google.firebase.functions.Serializer;

public final class v_2 {
    private static final Serializer SERIALIZER = new Serializer();

    private v_2() {
    }

    /** Serializer.decode(obj) */
    public static Object f(Object obj) {
        return SERIALIZER.decode(obj);
    }
}
