/*
 * Handles the system back press for eight named fragment screens plus a default one, with $type
 * choosing the branch and fragment holding the screen it acts on. Each branch casts fragment to
 * the class its case expects, so the type given at construction must match the fragment or the
 * cast throws when back is pressed. A branch may pop a navigation back stack, finish the host
 * activity, start another activity, delegate to the fragment, or only log.
 */
package app.paywall2;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallFreeTrialFragment;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.SubscriptionExpiredAndCancelFragment;
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodFragment;
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportDataFlowFragment;
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderSelectedRangeDaysFragment;
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.CheckYourEmailVerificationFragment;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.UpdatePasswordFragment;
import com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsMenu.TeamsFragment;

import app.navigation.UiHelpers;
import app.ui.actions2.ViewUtils;
import app.importdata.ui.SuccessfulScreen;
import androidx.activity.OnBackPressedCallback;
import androidx.navigation3.runtime.NavBackStack;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NavDestination;

public final class BackPressCallback extends OnBackPressedCallback {
    /**
     * Branch selector: 0 to 7 pick the fragment-specific cases below. Any other value, negative
     * included, falls to the default branch, which expects a CompareFoodFragment.
     */
    public final int $type;
    public final Fragment fragment;

    /**
     * Starts enabled, so it receives back presses as soon as it is registered. i must be paired
     * with the fragment class that case i casts to.
     */
    public BackPressCallback(Fragment fragment, int i) {
        super(true);
        this.$type = i;
        this.fragment = fragment;
    }

    /**
     * Always uses branch 1 and starts disabled, so back presses pass it by until setEnabled(true)
     * is called on it.
     */
    public BackPressCallback(SubscriptionExpiredAndCancelFragment fragment) {
        super(false);
        this.$type = 1;
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (this.$type) {
            case 0:
                {
                    PayWallFreeTrialFragment freeTrialFragment = (PayWallFreeTrialFragment) this.fragment;
                    // Pops only when canNavigateBack allows it. Otherwise the press is taken by
                    // this enabled callback and has no effect.
                    if (ViewUtils.canNavigateBack(freeTrialFragment, freeTrialFragment)) {
                        UiHelpers.findNavController(freeTrialFragment).popBackStack();
                    }
                    return;
                }
            case 1:
                {
                    SubscriptionExpiredAndCancelFragment expiredFragment = (SubscriptionExpiredAndCancelFragment) this.fragment;
                    // The origin argument is unboxed as a Boolean, so a null or non-Boolean value
                    // throws here. When it is true, MenuActivity is started and the current
                    // activity stays open; when it is false, the host activity is finished.
                    if ((Boolean) expiredFragment.getOriginArg()) {
                        expiredFragment.startActivity(new Intent(expiredFragment.requireContext(), MenuActivity.class));
                    } else {
                        Activity activity = expiredFragment.getActivity();
                        // getActivity returns null once the fragment is detached, and in that case
                        // the press does nothing.
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    return;
                }
            case 2:
                {
                    Log.d("ProfileFragment", "show back animation");
                    Activity activity = ((ProfileFragment) this.fragment).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
            case 3:
                {
                    ImportDataFlowFragment importFragment = (ImportDataFlowFragment) this.fragment;
                    NavBackStack backStack = importFragment.backStack;
                    // A back stack holding SuccessfulScreen ignores back entirely. Otherwise a
                    // stack with more than one entry loses its last entry, and a stack with one
                    // entry or no stack at all makes the fragment's nav controller pop instead.
                    // For example, [A, B] becomes [A], while [A] is left as is and the nav
                    // controller pops.
                    if (backStack == null || !backStack.contains(SuccessfulScreen.INSTANCE)) {
                        if (backStack != null && backStack.size() > 1) {
                            CollectionsKt.removeLast(backStack);
                        } else {
                            UiHelpers.findNavController(importFragment).popBackStack();
                        }
                    }
                    return;
                }
            case 4:
                {
                    Fragment verificationFragment = (CheckYourEmailVerificationFragment) this.fragment;
                    NavDestination destination = UiHelpers.findNavController(verificationFragment).getCurrentDestination();
                    // Compares the current destination with one fixed id. On that destination the
                    // host activity is finished; on any other destination, or when none is
                    // current, the nav controller pops.
                    if (destination != null && destination.getId() == 2131362649) {
                        Activity activity = verificationFragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    } else {
                        UiHelpers.findNavController(verificationFragment).popBackStack();
                    }
                    return;
                }
            case 5:
                {
                    Activity activity = ((UpdatePasswordFragment) this.fragment).getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
            case 6:
                ((MealPlanBuilderSelectedRangeDaysFragment) this.fragment).handleBackNavigation();
                return;
            case 7:
                // Only logs a message and performs no navigation, so back has no visible effect on
                // this screen.
                ViewUtils.logMessage((TeamsFragment) this.fragment, "No se puede retroceder", "TEAMSMAINFRAGMENT: ");
                return;
            default:
                {
                    // setCompareResult runs first. The activity is then finished only if the
                    // fragment still has one.
                    CompareFoodFragment compareFragment = (CompareFoodFragment) this.fragment;
                    compareFragment.setCompareResult();
                    Activity activity = compareFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
        }
    }
}
