/*
 * A stateless serializable value with a shared INSTANCE. Equality depends only on the type, so the
 * hash code and string are fixed. serializer() returns what the shared lazy field holds, and that
 * value is created on the first call.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import app.models.ProviderLambda;

@Serializable
public final class HistoryWidgetScreen implements l5.l {
    public static final HistoryWidgetScreen INSTANCE = new HistoryWidgetScreen();
    // lazily created serializer of this screen
    public static final Object cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderLambda(19));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails this check and gives false. Any HistoryWidgetScreen instance, not
        // just INSTANCE, reaches the true result.
        if (!(obj instanceof HistoryWidgetScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This is a constant because no fields exist. Two equal instances therefore always hash
        // the same.
        return -770550493;
    }

    public final KSerializer serializer() {
        // The first call runs ProviderLambda(19) under PUBLICATION, and racing callers all get the
        // first published value. The cast assumes that value is a KSerializer.
        return (KSerializer) ((Lazy) cachedSerializer).getValue();
    }

    @Override
    public final String toString() {
        return "HistoryWidgetScreen";
    }
}
