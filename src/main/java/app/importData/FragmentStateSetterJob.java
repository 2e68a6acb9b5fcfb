/*
 * Coroutine body that hands the back stack remembered in the Compose content to the fragment by
 * storing it in the fragment's backStack field. ImportDataFlowContent launches it through a
 * LaunchedEffect keyed on that back stack. It therefore runs after the first composition and again
 * whenever a different back stack instance is remembered.
 */
package app.importData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.navigation3.runtime.NavBackStack;
import kotlin.ResultKt;

import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataFlowFragment;

public final class FragmentStateSetterJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImportDataFlowFragment fragment;
    public final NavBackStack stateHolder;

    public FragmentStateSetterJob(ImportDataFlowFragment importDataFlowFragment, NavBackStack navBackStack, Continuation continuation) {
        super(2, continuation);
        this.fragment = importDataFlowFragment;
        this.stateHolder = navBackStack;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FragmentStateSetterJob(this.fragment, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FragmentStateSetterJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // This is a plain field write with no suspension. Until this effect has run, the
        // fragment's backStack still holds whatever it held before.
        this.fragment.backStack = this.stateHolder;
        return Unit.INSTANCE;
    }
}
