/*
 * Pointer input handler for the share-as-template screen that hands one of three gesture setups,
 * chosen by kind, to f2_2, with each handler reporting to the same view model. kind 0 passes a
 * TitleTapHandler to f2_2.f, and kind 1 passes the title ColorResource pair and a TapSuspendAction
 * to f2_2.f. Any other kind passes the content ColorResource pair with both handler types to
 * f2_2.e.
 */
package app.calendar.week;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import l0.f2_2;
import app.dialog.ShareAsTemplateViewModel;

public final class TapGestureHandler implements PointerInputEventHandler {
    public final int kind;
    public final ShareAsTemplateViewModel viewModel;

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope scope, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0: {
                Object f = f2_2.f(scope, null, null, null, new TitleTapHandler(this.viewModel, 0), continuation, 7);
                // A COROUTINE_SUSPENDED result is returned as is so the caller suspends; anything
                // else becomes Unit.
                return f != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : f;
            }
            case 1: {
                Object f = f2_2.f(scope, ColorResource.TITLE_DOUBLE_TAP, ColorResource.TITLE_LONG_PRESS, new TapSuspendAction(this.viewModel, null, 0), null, continuation, 8);
                return f != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : f;
            }
            default: {
                ColorResource doubleTap = ColorResource.CONTENT_DOUBLE_TAP;
                ColorResource longPress = ColorResource.CONTENT_LONG_PRESS;
                ShareAsTemplateViewModel viewModel = this.viewModel;
                Object e = f2_2.e(scope, continuation, doubleTap, longPress, new TitleTapHandler(viewModel, 1), new TapSuspendAction(viewModel, null, 1));
                return e != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : e;
            }
        }
    }

    public TapGestureHandler(ShareAsTemplateViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
}
