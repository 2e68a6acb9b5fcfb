package app.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The Compose runtime calls of the hand-expanded composables, in the compiled form those files
 * use (composer and changed flags passed explicitly). Each hands on to the Compose runtime.
 */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    // Node updates

    /**
     * Sets value on the current node with block when the composer is inserting or value differs
     * from the one remembered for this slot, as Updater.set does.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void set(Composer composer, Function2 block, Object value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    @SuppressWarnings("rawtypes")
    public static void setNodeValue(Composer composer, Function2 block, Object value) {
        set(composer, block, value);
    }

    /** The current composite key hash of the composer's position. */
    public static int currentKeyHash(Composer composer) {
        return composer.getCompoundKeyHash();
    }

    // Changed flags

    /** The changed flags of a restarted composable, as the runtime rewrites them. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static int updateChanged(int flags) {
        return updateChangedFlags(flags);
    }

    public static int changedFlags(int flags) {
        return updateChangedFlags(flags);
    }

    // State

    public static <T> MutableState<T> mutableStateOf(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    public static <T> MutableState<T> stateOf(T value) {
        return mutableStateOf(value);
    }

    public static <T> State<T> derivedStateOf(Function0<? extends T> calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** The flow's current value as state, updated while the caller stays in the composition. */
    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, changed, 0);
    }

    // Effects

    public static void launchedEffect(
            Composer composer,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
            Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void LaunchedEffect(
            Composer composer,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
            Object key) {
        launchedEffect(composer, block, key);
    }

    public static void launchedEffectKeys(
            Object[] keys,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
            Composer composer) {
        EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }

    /** A coroutine scope bound to the composition: cancelled when this point leaves it. */
    public static CoroutineScope createScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /** A new snapshot-state list with the items of {@code list}, to change and assign back to a state. */
    public static <T> androidx.compose.runtime.snapshots.SnapshotStateList<T> mutableCopy(java.util.Collection<? extends T> list) {
        androidx.compose.runtime.snapshots.SnapshotStateList<T> copy = SnapshotStateKt.mutableStateListOf();
        copy.addAll(list);
        return copy;
    }

    // Lists

    /** The items as the observable list the screens keep in state (an exercise list, ids, dates). */
    public static app.dispatch2.DailyRecordList toDailyRecordList(java.util.Collection<?> items) {
        return new app.dispatch2.DailyRecordList(new java.util.ArrayList<Object>(items));
    }
}
