/*
 * Lazily supplies one of two ViewModel inputs from the coach activity: its ViewModelStore or its
 * default creation extras. The integer kind, fixed at construction, picks which one, and each
 * invoke reads the activity again.
 */
package app.coach;

import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity;

public final class ActivityStoreProvider implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final DraletoCoachActivity activity;

    public ActivityStoreProvider(DraletoCoachActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Even kinds 0 to 8 give the store, while odd kinds and any value outside 0 to 8 give the
        // extras. For example, kind 4 returns the store, and kinds 9 and 12 fall to default and
        // return the extras.
        switch (kind) {
            case 0:
                return activity.getViewModelStore();
            case 1:
                return activity.getDefaultViewModelCreationExtras();
            case 2:
                return activity.getViewModelStore();
            case 3:
                return activity.getDefaultViewModelCreationExtras();
            case 4:
                return activity.getViewModelStore();
            case 5:
                return activity.getDefaultViewModelCreationExtras();
            case 6:
                return activity.getViewModelStore();
            case 7:
                return activity.getDefaultViewModelCreationExtras();
            case 8:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
