// kotlin-reflect's BitEncoding under the name the minifier left (Pk.a_2): a(strings) decodes the
// serialized bytes of a metadata string array.
package Pk;

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.BitEncoding;

public final class a_2 {
    private a_2() {
    }

    public static byte[] a(String[] data) {
        return BitEncoding.decodeBytes(data);
    }
}
