/*
 * Coroutine body that copies a Compose State flag into the share-as-template view model. It first
 * prints a line built by de.a_2.p from a fixed prefix and the state's value. Then, if the
 * ComposeParams supply a view model, it sets that view model's showShareAsTemplateDialog flow to
 * the same Boolean. create ignores its scope.
 */
package app.calendar.week;

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.dialog.ShareAsTemplateViewModel;

public final class ShareTemplateEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ComposeParams $params;
    public final androidx.compose.runtime.State $showShareAsTemplateDialogState;

    public ShareTemplateEffect(ComposeParams params, androidx.compose.runtime.State state, Continuation cont) {
        super(2, cont);
        this.$params = params;
        this.$showShareAsTemplateDialogState = state;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> cont) {
        return new ShareTemplateEffect($params, $showShareAsTemplateDialogState, cont);
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        return ((ShareTemplateEffect) create((CoroutineScope) o1, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        G.n_2.Y(result);
        // The value is cast to Boolean for the print, so a non-Boolean state fails before the view
        // model is touched.
        Object[] info = new Object[]{$showShareAsTemplateDialogState.getValue()};
        System.out.println((Object) de.a_2.p("ISdSAIBELD ", (Boolean) info[0]));
        ShareAsTemplateViewModel viewModel = $params.getShareAsTemplateViewModel();
        // Without a view model, only the print happens.
        if (viewModel != null) {
            boolean flag = ((Boolean) $showShareAsTemplateDialogState.getValue()).booleanValue();
            kotlinx.coroutines.flow.MutableStateFlow stateFlow = viewModel.getShowShareAsTemplateDialog();
            // A null showShareAsTemplateDialog throws NullPointerException here, before the value is
            // set.
            stateFlow.getClass();
            // MutableStateFlow ignores a value equal to the current one, so collectors see nothing
            // when the flag is unchanged.
            stateFlow.setValue(Boolean.valueOf(flag));
        }
        return Unit.INSTANCE;
    }
}
