package app.progress.compose;

import app.models.ProviderLambda;

import core2.DeferredValue;
import core2.InitMode;

import lazyutil.LazyUtils;

import androidx.navigation3.runtime.NavKey;

import serial.SerialType;
import serial.TypeSerializer;

/**
 * Stateless singleton route: every instance compares equal and shares one hash code, so keys match
 * even for separately created instances.
 */
@SerialType
public final class PhotoViewNavigationListScreen implements NavKey {

    public static final PhotoViewNavigationListScreen INSTANCE = new PhotoViewNavigationListScreen();

    /**
     * The serializer is built on first use by provider kind 6.
     */
    public static final Object serializerDelegate = LazyUtils.lazyOf(InitMode.PUBLICATION, new ProviderLambda(6));
    public final TypeSerializer serializer() {
        return (TypeSerializer) ((DeferredValue) serializerDelegate).getValue();
    }

    @Override
    public String toString() {
        return "PhotoViewNavigationList";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhotoViewNavigationListScreen)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 82046343;
    }


}
