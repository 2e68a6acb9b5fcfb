/*
 * Singleton navigation key for the photo navigation list, whose serializer comes lazily from kind
 * 6 of ProviderLambda. All instances compare equal and share one fixed hash code.
 */
package app.progress.compose;

import app.models.ProviderLambda;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

import androidx.navigation3.runtime.NavKey;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class PhotoViewNavigationListScreen implements NavKey {

    public static final PhotoViewNavigationListScreen INSTANCE = new PhotoViewNavigationListScreen();

    /**
     * PUBLICATION mode lets concurrent first calls each build a serializer, but only the first
     * finished value is kept and returned afterwards.
     */
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderLambda(6));
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public String toString() {
        return "PhotoViewNavigationList";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhotoViewNavigationListScreen)) return false;
        // Equality is by type alone, so a second instance still equals INSTANCE.
        return true;
    }

    @Override
    public int hashCode() {
        return 82046343;
    }


}
