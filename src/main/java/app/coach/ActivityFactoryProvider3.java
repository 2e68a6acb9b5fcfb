/*
 * Lazy supplier of the coach activity's default ViewModel provider factory, in the shape of a
 * Kotlin Function0; the factory is read anew on each invoke.
 */
package app.coach;

import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity;

public final class ActivityFactoryProvider3 implements kotlin.jvm.functions.Function0 {

    public final DraletoCoachActivity activity;

    public ActivityFactoryProvider3(DraletoCoachActivity draletoCoachActivity) {
        this.activity = draletoCoachActivity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
