// Readable name the decompiled Compose code of util/AppUtils.kt gives to Compose runtime statics (Updater,
// SnapshotStateKt, EffectsKt), called in compiled form with the composer: each member hands on to the
// runtime through T0.t_2, which already does it.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    /** Updater(composer).set(value, setter): applies setter to the current node when value changed. */
    public static void set(Composer composer, Function2 setter, Object value) {
        T0.t_2.G(composer, setter, value);
    }

    /** derivedStateOf(policy, calculation) */
    @SuppressWarnings("unchecked")
    public static <T> State<T> derivedStateOf(SnapshotMutationPolicy<T> policy, Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(policy, calculation);
    }

    /** stateFlow.collectAsState() */
    @SuppressWarnings("unchecked")
    public static <T> State<T> collectAsState(Object flow, Composer composer, int changed) {
        return (State<T>) T0.t_2.p((StateFlow) flow, composer, changed);
    }

    /** rememberUpdatedState(value) */
    @SuppressWarnings("unchecked")
    public static <T> State<T> rememberUpdatedState(T value, Composer composer) {
        return (State<T>) T0.t_2.E(value, composer);
    }

    /** The scope rememberCoroutineScope() keeps, tied to this composition. */
    public static CoroutineScope rememberCoroutineScope(Composer composer) {
        return T0.t_2.r(composer);
    }

    /** LaunchedEffect(key, block) */
    public static void launchedEffect(Composer composer, Function2 block, Object key) {
        T0.t_2.g(composer, block, key);
    }
}
