/*
 * Wraps the coach activity so its default ViewModel provider factory can be fetched lazily through
 * a Kotlin Function0; every invoke queries the activity afresh.
 */
package app.coach;

import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity;

public final class ActivityFactoryProvider2 implements kotlin.jvm.functions.Function0 {

    public final DraletoCoachActivity activity;

    public ActivityFactoryProvider2(DraletoCoachActivity draletoCoachActivity) {
        this.activity = draletoCoachActivity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
