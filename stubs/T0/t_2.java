// Stand-in for a class the minifier merged from Compose runtime statics (T0.t_2): Updater,
// RecomposeScopeImplKt, SnapshotStateKt, EffectsKt and SnapshotFlow. Each member hands on to the
// runtime; where the minifier reordered arguments (G, g, r) they go back to the library's order.
package T0;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public final class t_2 {
    private t_2() {
    }

    // Updater.set's JVM name ("set-impl") cannot be written in Java source.
    private static final MethodHandle UPDATER_SET;

    static {
        try {
            UPDATER_SET = MethodHandles.publicLookup().findStatic(Updater.class, "set-impl",
                    MethodType.methodType(void.class, Composer.class, Object.class, Function2.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Updater(composer).set(value, block): applies block to the current node when value changed. */
    public static void G(Composer composer, Function2 block, Object value) {
        try {
            UPDATER_SET.invokeExact(composer, value, block);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** updateChangedFlags($changed) */
    public static int K(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value) with the structural-equality policy. */
    public static MutableState B(Object value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** LaunchedEffect(key, block) */
    @SuppressWarnings("unchecked")
    public static void g(Composer composer, Function2 block, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** The composer's compound key hash (Composer.getCompoundKeyHash()). */
    public static int w(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    /** LaunchedEffect(key1, key2, block) */
    @SuppressWarnings("unchecked")
    public static void i(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** stateFlow.collectAsState() */
    @SuppressWarnings("unchecked")
    public static State p(StateFlow flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, null, composer, changed, 1);
    }

    /** flow.collectAsState(initial, context) */
    @SuppressWarnings("unchecked")
    public static State o(Flow flow, Object initial, CoroutineContext context, Composer composer, int changed, int defaults) {
        return SnapshotStateKt.collectAsState(flow, initial, context, composer, changed, defaults);
    }

    /** The scope rememberCoroutineScope() keeps: createCompositionCoroutineScope(EmptyCoroutineContext, composer). */
    public static CoroutineScope r(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** derivedStateOf(calculation) */
    @SuppressWarnings("unchecked")
    public static State u(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** snapshotFlow(block) */
    @SuppressWarnings("unchecked")
    public static Flow H(Function0 block) {
        return SnapshotStateKt.snapshotFlow(block);
    }

    /** rememberUpdatedState(value) */
    public static State E(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    /** DisposableEffect(key, effect) */
    @SuppressWarnings("unchecked")
    public static void c(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** mutableStateListOf(*elements) */
    public static SnapshotStateList A(Object... elements) {
        return SnapshotStateKt.mutableStateListOf(elements);
    }

    /** elements.toMutableStateList() */
    public static <T> SnapshotStateList<T> J(java.util.Collection<? extends T> elements) {
        return SnapshotStateKt.toMutableStateList(elements);
    }

    /**
     * Slot-table bookkeeping the runtime does (internally, no public API) for a remembered value or
     * recompose scope at a slot index before it is forgotten or released. Plain stand-in: the
     * caller's forgetting/releasing does the work, so nothing is recorded here.
     */
    public static void F(Object slots, int slotIndex, Object slot) {
    }

    /** CompositionLocalProvider(value, content) in compiled form. */
    public static void a(androidx.compose.runtime.ProvidedValue value, Function2 content, Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }
}
