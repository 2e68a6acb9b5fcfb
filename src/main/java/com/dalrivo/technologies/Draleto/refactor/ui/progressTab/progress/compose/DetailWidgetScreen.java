/*
 * A stateless value type that kotlinx.serialization can serialize, with one shared INSTANCE. Every
 * instance equals every other and all of them share one fixed hash code and one fixed string, so a
 * second instance acts exactly like INSTANCE. serializer() reads the shared lazy field, which
 * builds its value on the first call.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.models.ProviderLambda;

@Serializable
public final class DetailWidgetScreen implements l5.l {
    public static final DetailWidgetScreen INSTANCE = new DetailWidgetScreen();
    // lazily created serializer of this screen
    public static final Object cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderLambda(18));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false. Any other
        // DetailWidgetScreen, including a newly constructed one, compares equal.
        if (!(obj instanceof DetailWidgetScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The class has no state, so a fixed value stays consistent with equals, which treats all
        // instances as equal.
        return -35071934;
    }

    public final KSerializer serializer() {
        // getValue builds the value on the first call. Under PUBLICATION, concurrent first calls
        // may each run ProviderLambda(18), but all callers get the first stored result. That
        // result must be a KSerializer or this cast throws.
        return (KSerializer) ((Lazy) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "DetailWidgetScreen";
    }
}
