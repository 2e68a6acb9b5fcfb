/*
 * Holds the views of the calorie-counting tutorial resume screen, including four included layouts
 * that are each wrapped in their own binding object. bind looks up seven ids in a fixed order
 * (progressProtein, progressCarbs, progressFat, toolbar, btnNext, main,
 * composeViewCardCaloriesCountedTutorial). Each included layout is bound as soon as its top view
 * is found, and the lookups stop at the first id that is missing. getContainer and getActionButton
 * return main and btnNext under other names; beyond its final fields the object keeps no state.
 */
package com.dalrivo.technologies.Draleto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_count_calories_tutorial_resume.xml: the root and the views its users reach by id.
 */
public final class FragmentCountCaloriesTutorialResumeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Built in bind from the view found under R.id.progressProtein; that view is passed to the
     * included layout's own bind.
     */
    @NonNull
    public final FragmentCountCaloriesTutorialResumeProgressProteinBinding progressProtein;

    @NonNull
    public final FragmentCountCaloriesTutorialResumeProgressCarbsBinding progressCarbs;

    @NonNull
    public final FragmentCountCaloriesTutorialResumeProgressFatBinding progressFat;

    @NonNull
    public final FragmentCountCaloriesTutorialResumeToolbarBinding toolbar;

    /**
     * Plain View type, so any button-specific calls need a cast by the caller.
     */
    @NonNull
    public final View btnNext;

    @NonNull
    public final View main;

    /**
     * Hosts the Compose card shown on this screen.
     */
    @NonNull
    public final ComposeView composeViewCardCaloriesCountedTutorial;

    public FragmentCountCaloriesTutorialResumeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentCountCaloriesTutorialResumeProgressProteinBinding progressProtein,
            @NonNull FragmentCountCaloriesTutorialResumeProgressCarbsBinding progressCarbs,
            @NonNull FragmentCountCaloriesTutorialResumeProgressFatBinding progressFat,
            @NonNull FragmentCountCaloriesTutorialResumeToolbarBinding toolbar,
            @NonNull View btnNext,
            @NonNull View main,
            @NonNull ComposeView composeViewCardCaloriesCountedTutorial) {
        this.rootView = rootView;
        this.progressProtein = progressProtein;
        this.progressCarbs = progressCarbs;
        this.progressFat = progressFat;
        this.toolbar = toolbar;
        this.btnNext = btnNext;
        this.main = main;
        this.composeViewCardCaloriesCountedTutorial = composeViewCardCaloriesCountedTutorial;
    }

    /** The screen's content ({@link #main}), under the name the insets listener reads it by. */
    @NonNull
    public View getContainer() {
        return main;
    }

    /** The next button ({@link #btnNext}), under the name the insets listener reads it by. */
    @NonNull
    public View getActionButton() {
        return btnNext;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCountCaloriesTutorialResumeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCountCaloriesTutorialResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own top view; the optional attach happens
        // through addView below.
        View root = inflater.inflate(R.layout.fragment_count_calories_tutorial_resume, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentCountCaloriesTutorialResumeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before every lookup so the message after the label names the view that
            // was missing.
            id = R.id.progressProtein;
            View progressProteinView = ViewBindings.findChildViewById(rootView, id);
            if (progressProteinView == null) {
                break missingId;
            }
            // The nested bind runs before the next id is checked, so any exception it throws
            // leaves this method before progressCarbs is even looked up.
            FragmentCountCaloriesTutorialResumeProgressProteinBinding progressProtein = FragmentCountCaloriesTutorialResumeProgressProteinBinding.bind(progressProteinView);

            id = R.id.progressCarbs;
            View progressCarbsView = ViewBindings.findChildViewById(rootView, id);
            if (progressCarbsView == null) {
                break missingId;
            }
            // FragmentCountCaloriesTutorialResumeProgressCarbsBinding.bind also needs the found
            // view to be a LinearLayout holding cardEnableViewResume, pb1, tvProteinProgress and
            // tvTitle, else it throws its own error naming that child.
            FragmentCountCaloriesTutorialResumeProgressCarbsBinding progressCarbs = FragmentCountCaloriesTutorialResumeProgressCarbsBinding.bind(progressCarbsView);

            id = R.id.progressFat;
            View progressFatView = ViewBindings.findChildViewById(rootView, id);
            if (progressFatView == null) {
                break missingId;
            }
            FragmentCountCaloriesTutorialResumeProgressFatBinding progressFat = FragmentCountCaloriesTutorialResumeProgressFatBinding.bind(progressFatView);

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            FragmentCountCaloriesTutorialResumeToolbarBinding toolbar = FragmentCountCaloriesTutorialResumeToolbarBinding.bind(toolbarView);

            // Looked up only after all four included layouts are bound, so a failure from here on
            // discards those bindings.
            id = R.id.btnNext;
            View btnNext = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.main;
            View main = (View) ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.composeViewCardCaloriesCountedTutorial;
            ComposeView composeViewCardCaloriesCountedTutorial = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeViewCardCaloriesCountedTutorial == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root; another root type throws
            // ClassCastException.
            return new FragmentCountCaloriesTutorialResumeBinding((ConstraintLayout) rootView, progressProtein, progressCarbs, progressFat, toolbar, btnNext, main, composeViewCardCaloriesCountedTutorial);
        }
        // For example, if main is missing, the lookups for the four included layouts and btnNext
        // have already succeeded, id holds R.id.main, and the message ends in id/main.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
