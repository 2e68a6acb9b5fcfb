// Readable name the decompiled Compose code gives to Compose runtime statics (Updater, SnapshotStateKt,
// EffectsKt), called in compiled form with the composer: each member hands on to the runtime (through
// T0.t_2 where that stand-in already does it).
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public final class RuntimeFunctions {
    private RuntimeFunctions() {
    }

    /** Updater(composer).set(value, setter): applies setter to the current node when value changed. */
    public static void setNodeValue(Composer composer, Function2 setter, Object value) {
        T0.t_2.G(composer, setter, value);
    }

    /** mutableStateOf(value) with the structural-equality policy. */
    public static MutableState mutableStateOf(Object value) {
        return T0.t_2.B(value);
    }

    /** The scope rememberCoroutineScope() keeps, tied to this composition. */
    public static CoroutineScope rememberScope(Composer composer) {
        return T0.t_2.r(composer);
    }

    /** LaunchedEffect(key, block) */
    public static void launchedEffect(Composer composer, Function2 block, Object key) {
        T0.t_2.g(composer, block, key);
    }

    /** LaunchedEffect(key1, key2, block) */
    @SuppressWarnings("unchecked")
    public static void launchedEffectTwoKeys(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** stateFlow.collectAsState() */
    public static State collectAsState(StateFlow flow, Composer composer, int changed) {
        return T0.t_2.p(flow, composer, changed);
    }
}
