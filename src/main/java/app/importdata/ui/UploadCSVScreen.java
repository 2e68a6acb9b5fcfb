package app.importdata.ui;

import kotlin.LazyKt;
import l5.l;

@kotlinx.serialization.Serializable
public final class UploadCSVScreen implements l {
    /**
     * Singleton screen key. equals accepts any instance of this class, so extra instances match
     * INSTANCE and share its constant hash.
     */
    public static final UploadCSVScreen INSTANCE = new UploadCSVScreen();
    // Lazily created serializer for this screen.
    public static final Object serializerLazy$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new h.d_2(29));

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof UploadCSVScreen);
    }

    @Override
    public final int hashCode() {
        return -391800798;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "UploadCSVScreen";
    }
}
