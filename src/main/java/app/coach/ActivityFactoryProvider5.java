/*
 * Kotlin Function0 that returns the coach activity's default ViewModel provider factory on demand;
 * no value is kept between calls, so each invoke reads the activity.
 */
package app.coach;

import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity;

public final class ActivityFactoryProvider5 implements kotlin.jvm.functions.Function0 {

    public final DraletoCoachActivity activity;

    public ActivityFactoryProvider5(DraletoCoachActivity draletoCoachActivity) {
        this.activity = draletoCoachActivity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
