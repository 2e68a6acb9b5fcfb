/*
 * On each invoke, supplies the default view-model factory of its PayWallActivity. Nothing is
 * cached, so each call asks the activity again.
 */
package app.paywall2;

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity;

import kotlin.jvm.functions.Function0;

public final class PayWallFactoryLookup implements Function0 {
    public final PayWallActivity activity;

    public PayWallFactoryLookup(PayWallActivity payWallActivity) {
        this.activity = payWallActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
