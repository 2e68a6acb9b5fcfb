// Readable name the decompiled Compose code gives to foundation's rememberLazyListState (package
// app.lazy.state), in the compiled form it calls: $changed, the composer and the $default mask
// (3: first visible item index and offset both at their default, 0).
package app.lazy.state;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class LazyListStates {
    private LazyListStates() {
    }

    public static LazyListState rememberLazyListState(int changed, Composer composer, int defaults) {
        return LazyListStateKt.rememberLazyListState(0, 0, composer, changed, defaults);
    }
}
