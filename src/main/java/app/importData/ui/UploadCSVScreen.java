package app.importdata.ui;

import Fb.v0_2;
import l5.l;

@Il.f_2
public final class UploadCSVScreen implements l {
    /**
     * Singleton screen key. equals accepts any instance of this class, so extra instances match
     * INSTANCE and share its constant hash.
     */
    public static final UploadCSVScreen INSTANCE = new UploadCSVScreen();
    // Lazily created serializer for this screen.
    public static final Object serializerLazy$delegate = v0_2.y(kotlin.LazyThreadSafetyMode.PUBLICATION, new h.d_2(29));

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UploadCSVScreen);
    }

    @Override
    public final int hashCode() {
        return -391800798;
    }

    public final Il.a_2 serializer() {
        return (Il.a_2) ((kotlin.Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "UploadCSVScreen";
    }
}
