/*
 * Keeps typed references to a LinearLayout root and the four child views its code reads, so
 * callers avoid repeated findViewById calls. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child, and only once all are found does it call the
 * constructor, which just stores them.
 */
package com.dalrivo.technologies.Draleto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_count_calories_tutorial_resume_progress_fat.xml: the root and the views its users reach by id.
 */
public final class FragmentCountCaloriesTutorialResumeProgressFatBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind fills it by casting the tree's root, so that root must be a
     * LinearLayout or a ClassCastException follows.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View cardEnableViewResume;

    @NonNull
    public final ProgressBar pb1;

    @NonNull
    public final TextView tvProteinProgress;

    @NonNull
    public final TextView tvTitle;

    public FragmentCountCaloriesTutorialResumeProgressFatBinding(
            @NonNull LinearLayout rootView,
            @NonNull View cardEnableViewResume,
            @NonNull ProgressBar pb1,
            @NonNull TextView tvProteinProgress,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cardEnableViewResume = cardEnableViewResume;
        this.pb1 = pb1;
        this.tvProteinProgress = tvProteinProgress;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCountCaloriesTutorialResumeProgressFatBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no container to resolve against,
        // and the tree stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCountCaloriesTutorialResumeProgressFatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true, because LayoutInflater would
        // then return the parent rather than the layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_count_calories_tutorial_resume_progress_fat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentCountCaloriesTutorialResumeProgressFatBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id just tried, so after a break it names the view that was absent.
        missingId: {
            id = R.id.cardEnableViewResume;
            View cardEnableViewResume = (View) ViewBindings.findChildViewById(rootView, id);
            if (cardEnableViewResume == null) {
                break missingId;
            }

            id = R.id.pb1;
            ProgressBar pb1 = ViewBindings.findChildViewById(rootView, id);
            if (pb1 == null) {
                break missingId;
            }

            id = R.id.tvProteinProgress;
            TextView tvProteinProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProteinProgress == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentCountCaloriesTutorialResumeProgressFatBinding((LinearLayout) rootView, cardEnableViewResume, pb1, tvProteinProgress, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
