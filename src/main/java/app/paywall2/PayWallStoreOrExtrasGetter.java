/*
 * Function0 that supplies either the ViewModelStore or the default CreationExtras of a
 * PayWallActivity, with the choice fixed by variant at construction.
 */
package app.paywall2;

import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity;

import kotlin.jvm.functions.Function0;

public final class PayWallStoreOrExtrasGetter implements Function0 {
    public final int variant;
    public final PayWallActivity activity;

    public PayWallStoreOrExtrasGetter(PayWallActivity payWallActivity, int i) {
        this.variant = i;
        this.activity = payWallActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0, 2 and 4 give the store; 1, 3, 5 and any other value give the creation
        // extras.
        switch (this.variant) {
            case 0:
            case 2:
            case 4:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
