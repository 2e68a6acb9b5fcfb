package app.importdata.ui;

import kotlin.LazyKt;
import l5.l;

@kotlinx.serialization.Serializable
public final class SuccessfulScreen implements l {
    /**
     * Singleton screen key. equals accepts any instance of this class, so extra instances match
     * INSTANCE and share its constant hash.
     */
    public static final SuccessfulScreen INSTANCE = new SuccessfulScreen();
    // Lazily created serializer for this screen.
    public static final Object serializerLazy$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new h.d_2(28));

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof SuccessfulScreen);
    }

    @Override
    public final int hashCode() {
        return 1424889525;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "SuccessfulScreen";
    }
}
