/*
 * Opens the plan sync screen as a bottom sheet when a view is clicked. Every kind, whether 0, 1, 2
 * or any other value, runs the same steps: a new SyncPlanFragment gets a bundle with
 * ARGS_IS_BOTTOMSHEET set to true and is shown on the stored FragmentManager.
 */
package app.plan.ui;

import android.os.Bundle;
import android.view.View;

import app.compose.util.ComposeNodeUpdater;

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planSync.view.SyncPlanFragment;

public final class SyncPlanClickListener implements View.OnClickListener {

    public final androidx.fragment.app.FragmentManager fragmentManager;
    /**
     * Chooses the switch branch in onClick; all branches do the same work.
     */
    public final int kind;

    public SyncPlanClickListener(androidx.fragment.app.FragmentManager fragmentManager,int kind) {
        this.kind = kind;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onClick(View source) {

        switch (kind) {
            case 0:
                // The arguments are attached before show, so they are in place when the fragment
                // is created.
                Bundle isSettings = ComposeNodeUpdater.booleanBundle("ARGS_IS_BOTTOMSHEET", true);
                SyncPlanFragment bottomFragment = new SyncPlanFragment();
                bottomFragment.setArguments(isSettings);
                // Shown with an empty tag. Because show commits a transaction, a click after the
                // manager has saved its state throws IllegalStateException.
                bottomFragment.show(fragmentManager, "");
                break;

            case 1:
                Bundle isSettings2 = ComposeNodeUpdater.booleanBundle("ARGS_IS_BOTTOMSHEET", true);
                SyncPlanFragment bottomFragment2 = new SyncPlanFragment();
                bottomFragment2.setArguments(isSettings2);
                bottomFragment2.show(fragmentManager, "");
                break;

            case 2:
                Bundle isSettings3 = ComposeNodeUpdater.booleanBundle("ARGS_IS_BOTTOMSHEET", true);
                SyncPlanFragment bottomFragment3 = new SyncPlanFragment();
                bottomFragment3.setArguments(isSettings3);
                bottomFragment3.show(fragmentManager, "");
                break;

            default:
                Bundle isSettings4 = ComposeNodeUpdater.booleanBundle("ARGS_IS_BOTTOMSHEET", true);
                SyncPlanFragment bottomFragment4 = new SyncPlanFragment();
                bottomFragment4.setArguments(isSettings4);
                bottomFragment4.show(fragmentManager, "");
                break;

        }


    }
}
