/*
 * Supplies the coach activity's default ViewModel provider factory as a no-argument Kotlin
 * function; each invoke asks the activity again, so nothing is cached here.
 */
package app.coach;

import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity;

public final class ActivityFactoryProvider implements kotlin.jvm.functions.Function0 {

    public final DraletoCoachActivity activity;

    public ActivityFactoryProvider(DraletoCoachActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
