/*
 * A NestedScrollConnection that reports scroll phases through a Boolean callback: onResult gets
 * false on each pre-scroll and true after each fling. After reporting a fling, it launches a
 * ScrollDelayAction on the given scope and returns the interface's default onPostFling result.
 * Neither scroll method consumes any offset.
 */
package app.calendar;

import kotlin.coroutines.Continuation;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.foundation.lazy.LazyListState;

public final class StoreAction implements NestedScrollConnection {

    public final LazyListState store;

    public final Function1 onResult;

    public final CoroutineScope scope;

    public StoreAction(LazyListState store, Function1 onResult, CoroutineScope scope) {
        this.store = store;
        this.onResult = onResult;
        this.scope = scope;
    }

    @Override
    public final Object onPostFling(long consumed, long available, Continuation completion) {
        LazyListState store = this.store;
        if (store.state.source.getIntValue() == 0) {
            store.state.target.getIntValue();
        }
        boolean bool = true;
        onResult.invoke(bool);
        // The lambda ignores its scope argument and forwards only the continuation to a new
        // ScrollDelayAction for each launch.
        Function2<Object, Object, Object> action = (launchScope, continuation) -> new ScrollDelayAction().invoke((Continuation) continuation);
        CoroutineLauncher.launch(scope, null, action, 3);
        return NestedScrollConnection.super.onPostFling(consumed, available, completion);
    }

    @Override
    public final long onPreScroll(int source, long available) {
        LazyListState store = this.store;
        if (store.state.source.getIntValue() == 0) {
            store.state.target.getIntValue();
        }
        boolean bool = false;
        onResult.invoke(bool);
        // 0L packs a zero Offset on both axes, so the child keeps the whole scroll.
        return 0L;
    }

    @Override
    public final long onPostScroll(int source, long consumed, long available) {
        return 0L;
    }
}
