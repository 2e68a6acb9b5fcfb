/*
 * Coroutine body that offers the stored intent through a system app chooser when some installed
 * activity can handle it, and records an analytics event when it does. When no activity can handle
 * the intent, it tells the user with a short toast that an app is needed. create makes a fresh
 * instance carrying the same intent and context, and invoke runs it at once with Unit, so each
 * launch starts from a clean state. The body has no suspension point and finishes in one call.
 */
package app.animation3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalrivo.technologies.Draleto.R;

import kotlin.coroutines.Continuation;
import coroutine3.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ExportPdfIntentTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Intent intent;
    public final Context context;

    public ExportPdfIntentTask(Intent intent, Context context, Continuation continuation) {
        super(2, continuation);
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ExportPdfIntentTask(this.intent, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ExportPdfIntentTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the Unit result is
        // ignored.
        ResultKt.throwOnFailure(result);
        Intent intent = this.intent;
        try {
            PackageManager packageManager = this.context.getPackageManager();
            Context context = this.context;
            // resolveActivity returns null when no installed activity matches the intent, and that
            // sends control to the toast branch.
            if (intent.resolveActivity(packageManager) != null) {
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.selecciona_app_exportar)));
                FirebaseAnalytics.getInstance(context).logEvent("exportPdfSelectApp", new Bundle());
            } else {
                Toast.makeText(context, context.getString(R.string.app_necesaria_exportar), 0).show();
            }
        } catch (Exception exception) {
            // Every exception is printed, shown to the user with a toast and swallowed, so the
            // coroutine still completes with Unit.
            exception.printStackTrace();
            Toast.makeText(this.context, this.context.getString(R.string.error_occurred), 0).show();
        }
        return Unit.INSTANCE;
    }
}
