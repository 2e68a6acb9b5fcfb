package app.importdata.ui;

import kotlin.LazyKt;
import l5.l;

@kotlinx.serialization.Serializable
public final class SelectAppScreen implements l {
    /**
     * Singleton screen key. equals accepts any instance of this class, so extra instances match
     * INSTANCE and share its constant hash.
     */
    public static final SelectAppScreen INSTANCE = new SelectAppScreen();
    // Lazily created serializer for this screen.
    public static final Object serializerLazy$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new h.d_2(27));

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof SelectAppScreen);
    }

    @Override
    public final int hashCode() {
        return -1657645214;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "SelectAppScreen";
    }
}
