/*
 * Click handler for one of five collapsible sections whose views are held by a ComponentRegistry
 * binding. The index picks the section, and the section's indicator visibility is read as its open
 * state. Clicking an open section only calls RechangeSavedDialogFragment.Companion.hideViews on
 * the two shared lists. Clicking a closed one makes the same call and then shows that section's
 * two layouts and its indicator. Several listeners can share the same lists, one per section
 * index.
 */
package app.meal.suggestions;

import android.view.View;
import android.widget.LinearLayout;

import app.binding.ComponentRegistry;
import app.ui.actions2.ViewUtils;

import java.util.ArrayList;

/**
 * Listener de clic para toggle de sección
 */
public final class SectionToggleListener implements View.OnClickListener {
    public final ComponentRegistry binding;
    public final ArrayList sectionsA;
    public final ArrayList sectionsB;
    /**
     * 0, 1 and 2 pick the first to third sections, 3 the fourth, and any other value, such as 4 or
     * -1, the fifth.
     */
    public final int index;

    public SectionToggleListener(ComponentRegistry binding, RechangeSavedDialogFragment fragment,
                                 ArrayList sectionsA, ArrayList sectionsB,
                                 int i) {
        this.index = i;
        this.binding = binding;
        this.sectionsA = sectionsA;
        this.sectionsB = sectionsB;
    }

    @Override
    public final void onClick(View v) {
        int index = this.index;
        if (index == 0) {
            ComponentRegistry binding = this.binding;
            ArrayList sectionsA = this.sectionsA;
            ArrayList sectionsB = this.sectionsB;
            View layout = (View) binding.firstIndicator;
            // 0 is View.VISIBLE, so a shown indicator means the section is open and this click
            // only calls hideViews.
            if (layout.getVisibility() == 0) {
                RechangeSavedDialogFragment.Companion.hideViews(sectionsA, sectionsB);
            } else {
                // hideViews runs first and showViews last, so whatever hideViews changes, the
                // chosen section ends with its two layouts and indicator set visible.
                RechangeSavedDialogFragment.Companion.hideViews(sectionsA, sectionsB);
                showViews((LinearLayout) binding.firstPrimaryLayout,
                    (LinearLayout) binding.firstSecondaryLayout, layout);
            }
            return;
        }
        if (index == 1) {
            ComponentRegistry binding = this.binding;
            ArrayList sectionsA2 = this.sectionsA;
            ArrayList sectionsB2 = this.sectionsB;
            View view = (View) binding.secondIndicator;
            if (view.getVisibility() == 0) {
                RechangeSavedDialogFragment.Companion.hideViews(sectionsA2, sectionsB2);
            } else {
                RechangeSavedDialogFragment.Companion.hideViews(sectionsA2, sectionsB2);
                showViews((LinearLayout) binding.secondPrimaryLayout,
                    (LinearLayout) binding.secondSecondaryLayout, view);
            }
        } else if (index == 2) {
            ComponentRegistry binding = this.binding;
            ArrayList sectionsA3 = this.sectionsA;
            ArrayList sectionsB3 = this.sectionsB;
            View view2 = (View) binding.thirdIndicator;
            if (view2.getVisibility() == 0) {
                RechangeSavedDialogFragment.Companion.hideViews(sectionsA3, sectionsB3);
            } else {
                RechangeSavedDialogFragment.Companion.hideViews(sectionsA3, sectionsB3);
                showViews((LinearLayout) binding.thirdPrimaryLayout,
                    (LinearLayout) binding.thirdSecondaryLayout, view2);
            }
        } else if (index != 3) {
            ComponentRegistry binding = this.binding;
            ArrayList sectionsA4 = this.sectionsA;
            ArrayList sectionsB4 = this.sectionsB;
            View view3 = (View) binding.fifthIndicator;
            if (view3.getVisibility() == 0) {
                RechangeSavedDialogFragment.Companion.hideViews(sectionsA4, sectionsB4);
            } else {
                RechangeSavedDialogFragment.Companion.hideViews(sectionsA4, sectionsB4);
                showViews((LinearLayout) binding.fifthPrimaryLayout,
                    (LinearLayout) binding.fifthSecondaryLayout, view3);
            }
        } else {
            // Only index 3 reaches this branch.
            ComponentRegistry binding = this.binding;
            ArrayList sectionsA5 = this.sectionsA;
            ArrayList sectionsB5 = this.sectionsB;
            View view4 = (View) binding.fourthIndicator;
            if (view4.getVisibility() == 0) {
                RechangeSavedDialogFragment.Companion.hideViews(sectionsA5, sectionsB5);
            } else {
                RechangeSavedDialogFragment.Companion.hideViews(sectionsA5, sectionsB5);
                showViews((LinearLayout) binding.fourthPrimaryLayout,
                    (LinearLayout) binding.fourthSecondaryLayout, view4);
            }
        }
    }

    /**
     * Passes true to ViewUtils.setVisible for both layouts and then the indicator, so the
     * indicator that onClick reads as the open flag is set last.
     */
    private void showViews(LinearLayout sectionA, LinearLayout sectionB, View view) {
        ViewUtils.setVisible(sectionA, true);
        ViewUtils.setVisible(sectionB, true);
        ViewUtils.setVisible(view, true);
    }
}
