/*
 * Wraps a ShareTemplateCallback as a no-argument Kotlin function; each invoke calls the callback
 * exactly once and returns Unit.
 */
package app.calendar.week;

import kotlin.Unit;
import sharetemplate.ShareTemplateCallback;

public final class ActionInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ShareTemplateCallback callback;

    @Override
    public final Object invoke() {
        // Case 0 and every other kind make the same call, so kind does not change the outcome.
        switch (kind) {
            case 0:
                this.callback.invoke();
                break;
            default:
                this.callback.invoke();
                break;
        }
        return Unit.INSTANCE;
    }

    public ActionInvoker(ShareTemplateCallback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }
}
