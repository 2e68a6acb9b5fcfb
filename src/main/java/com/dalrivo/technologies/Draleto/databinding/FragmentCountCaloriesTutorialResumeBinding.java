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

    @NonNull
    public final View progressProtein;

    @NonNull
    public final View progressCarbs;

    @NonNull
    public final View progressFat;

    @NonNull
    public final View toolbar;

    @NonNull
    public final View btnNext;

    @NonNull
    public final View main;

    @NonNull
    public final ComposeView composeViewCardCaloriesCountedTutorial;

    private FragmentCountCaloriesTutorialResumeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View progressProtein,
            @NonNull View progressCarbs,
            @NonNull View progressFat,
            @NonNull View toolbar,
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
        View root = inflater.inflate(R.layout.fragment_count_calories_tutorial_resume, parent, false);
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
            id = R.id.progressProtein;
            View progressProtein = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressProtein == null) {
                break missingId;
            }

            id = R.id.progressCarbs;
            View progressCarbs = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressCarbs == null) {
                break missingId;
            }

            id = R.id.progressFat;
            View progressFat = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressFat == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = (View) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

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

            return new FragmentCountCaloriesTutorialResumeBinding((ConstraintLayout) rootView, progressProtein, progressCarbs, progressFat, toolbar, btnNext, main, composeViewCardCaloriesCountedTutorial);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
