/*
 * Coroutine body that wraps a prepared share intent in a system app chooser, starts it from the
 * fragment's context and then records an analytics event. It has no suspension point, so one call
 * to invokeSuspend runs it to the end and returns Unit.
 */
package shoppinglist;

import kotlin.Unit;

import android.content.Intent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.ShoppingListFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import unnamed.LogFormatter;
import kotlin.ResultKt;

/**
 * Significado en el contexto:
 * <p>
 * Recibe un Intent de compartir PDF.
 * <p>
 * Lo muestra en un chooser de apps.
 * <p>
 * Registra el evento en FirebaseAnalytics.
 */
public final class ExportPdfChooserSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Intent shareIntent;
    public final ShoppingListFragment fragment;

    public ExportPdfChooserSuspendLambda(Intent shareIntent, ShoppingListFragment fragment, Continuation completion) {
        super(2, completion);
        this.shareIntent = shareIntent;
        this.fragment = fragment;
    }


    /**
     * Each run gets a fresh instance carrying the same intent and fragment, with the given
     * continuation for completion.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new ExportPdfChooserSuspendLambda(shareIntent, fragment, completion);
    }

    public final Object invoke(Object scope, Object continuation) {
        return ((ExportPdfChooserSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons $COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any UI work starts.
        ResultKt.throwOnFailure($result);
        String shareTitle = fragment.requireContext().getString((int) 2132020904);
        Intent chooserIntent = Intent.createChooser(shareIntent, shareTitle);
        // requireContext throws IllegalStateException when the fragment is not attached.
        // startActivity runs before logging, so the event is recorded only after the chooser
        // launched without throwing.
        fragment.requireContext().startActivity(chooserIntent);
        FirebaseAnalytics eventoProps = FirebaseAnalytics.getInstance(fragment.requireContext());
        LogFormatter.logEvent(eventoProps, "exportPdfSelectApp");
        return Unit.INSTANCE;
    }
}
