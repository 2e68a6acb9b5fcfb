/*
 * Hands out the coach activity's default ViewModel provider factory when invoked as a Kotlin
 * Function0, asking the activity each time rather than storing the result.
 */
package app.coach;

import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity;

public final class ActivityFactoryProvider4 implements kotlin.jvm.functions.Function0 {

    public final DraletoCoachActivity activity;

    public ActivityFactoryProvider4(DraletoCoachActivity draletoCoachActivity) {
        this.activity = draletoCoachActivity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
