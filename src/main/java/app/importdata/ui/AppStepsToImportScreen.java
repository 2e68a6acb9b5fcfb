/*
 * A serializable singleton that stands for the app-steps import screen, with value-style equality
 * and a serializer that is built only when first requested.
 */
package app.importdata.ui;

import kotlin.LazyKt;
import l5.l;

@kotlinx.serialization.Serializable
public final class AppStepsToImportScreen implements l {
    public static final AppStepsToImportScreen INSTANCE = new AppStepsToImportScreen();
    // Lazily created serializer for this screen.
    public static final Object serializerLazy$delegate = LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new h.d_2(25));

    @Override
    public final boolean equals(Object other) {
        // Equality is by class alone, so any second instance still matches INSTANCE.
        return this == other || (other instanceof AppStepsToImportScreen);
    }

    @Override
    public final int hashCode() {
        return 5612929;
    }

    public final kotlinx.serialization.KSerializer serializer() {
        // In PUBLICATION mode, racing threads may each run the factory, but only the first result
        // is kept and returned.
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) serializerLazy$delegate).getValue();
    }

    @Override
    public final String toString() {
        return "AppStepsToImportScreen";
    }
}
