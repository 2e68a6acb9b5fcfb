/*
 * Suspend press action for the share-as-template gestures that reports a user interaction to the
 * view model. invoke receives the press scope, the tap Offset and a continuation, builds a new
 * instance bound to that continuation and runs its body directly. The body calls onUserInteraction
 * for either kind and returns Unit without suspending.
 */
package app.calendar.week;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dialog.ShareAsTemplateViewModel;

public final class TapSuspendAction extends SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final int kind;
    public final ShareAsTemplateViewModel viewModel;

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        int kind = this.kind;
        androidx.compose.foundation.gestures.PressGestureScope pressScope = (androidx.compose.foundation.gestures.PressGestureScope) o1;
        // The casts check that o1 is a PressGestureScope and o2 an Offset, so a wrong type throws
        // before any call.
        long offset = ((androidx.compose.ui.geometry.Offset) o2).getPackedValue();
        switch (kind) {
            case 0: {
                // A fresh instance per call keeps the continuation out of this one, which
                // TapGestureHandler builds with a null continuation.
                TapSuspendAction viewSuspendable = new TapSuspendAction(this.viewModel, (Continuation) o3, 0);
                Unit unit = Unit.INSTANCE;
                viewSuspendable.invokeSuspend(unit);
                return unit;
            }
            default: {
                // Any kind other than 0 is carried over as 1.
                TapSuspendAction viewSuspendable = new TapSuspendAction(this.viewModel, (Continuation) o3, 1);
                Unit unit = Unit.INSTANCE;
                viewSuspendable.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ShareAsTemplateViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                G.n_2.Y(obj);
                viewModel.onUserInteraction();
                return unit;
            default:
                singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                G.n_2.Y(obj);
                viewModel.onUserInteraction();
                return unit;
        }
    }

    public TapSuspendAction(ShareAsTemplateViewModel viewModel, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
