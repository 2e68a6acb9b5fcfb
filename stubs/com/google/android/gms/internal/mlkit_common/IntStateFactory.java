// Readable name the decompiled Compose code gives to a step R8 outlined from compiled composables and
// placed in an ML Kit package (com.google.android.gms.internal.mlkit_common): remember { mutableIntStateOf(value) }
// once the slot was found empty.
package com.google.android.gms.internal.mlkit_common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class IntStateFactory {
    private IntStateFactory() {
    }

    /** mutableIntStateOf(value), remembered in the current (empty) slot. */
    public static MutableIntState rememberIntState(int value, Composer composer) {
        MutableIntState state = SnapshotIntStateKt.mutableIntStateOf(value);
        composer.updateRememberedValue(state);
        return state;
    }
}
