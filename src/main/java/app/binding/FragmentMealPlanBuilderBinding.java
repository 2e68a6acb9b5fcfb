/*
 * Binds the meal plan builder layout: a root ConstraintLayout with two ViewPager2 pagers, a
 * header, a bottom bar, and buttons, icons and labels for copy, delete, redo and save. bind looks
 * up 23 views in a fixed order and passes them to the constructor, which also stores two alias
 * fields. The getters then hand out the same views under the names the builder's handlers use.
 * Fields, aliases and getters share view objects, so a change made through one name shows under
 * all of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_meal_plan_builder.xml: the root and the views its users reach by id.
 */
public final class FragmentMealPlanBuilderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View nextWeekButton;

    @NonNull
    public final View finishButton;

    /**
     * There are two pagers. mealsPager is also returned by getWeekPager and getContentLayout.
     * weeksPager is returned by getCalendarPager and held again in pager.
     */
    @NonNull
    public final ViewPager2 mealsPager;

    @NonNull
    public final ViewPager2 weeksPager;

    /**
     * The same view that getBottomLayout returns.
     */
    @NonNull
    public final View bottomActionsContainer;

    @NonNull
    public final View lastWeekButton;

    @NonNull
    public final View closeButton;

    @NonNull
    public final View redoButton;

    @NonNull
    public final View saveButton;

    @NonNull
    public final View copyButton;

    @NonNull
    public final View deleteButton;

    /**
     * Also held in plannerHeader and returned by getHeaderView, so all three names reach this one
     * view.
     */
    @NonNull
    public final View headerLayout;

    /**
     * bind requires copyIcon and copyLabel as well as copyButton; the same holds for the delete,
     * redo and save groups.
     */
    @NonNull
    public final ImageView copyIcon;

    @NonNull
    public final TextView copyLabel;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final TextView deleteLabel;

    @NonNull
    public final ImageView redoIcon;

    @NonNull
    public final TextView redoLabel;

    @NonNull
    public final ImageView saveIcon;

    @NonNull
    public final TextView saveLabel;

    /** The button that leaves the builder without finishing it. */
    @NonNull
    public final View cancelButton;

    /** The title of the shown day (its date). */
    @NonNull
    public final TextView tvDayTitle;

    /** The check that edits the day of a daily record into the plan; its text is the day's date. */
    @NonNull
    public final TextView editDailyRecordToPlanCheckbox;

    /** The header above the weeks (headerLayout), under the name the layout listener measures it by. */
    @NonNull
    public final View plannerHeader;

    /** The pager of weeks (weeksPager), under the name the page callbacks read its current week by. */
    @NonNull
    public final ViewPager2 pager;

    /**
     * Takes the root plus 23 views and sets 26 fields. The two extra fields, plannerHeader and
     * pager, reuse arguments rather than taking their own. No argument is checked, so any null
     * passed here is stored as it is.
     */
    public FragmentMealPlanBuilderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View nextWeekButton,
            @NonNull View finishButton,
            @NonNull ViewPager2 mealsPager,
            @NonNull ViewPager2 weeksPager,
            @NonNull View bottomActionsContainer,
            @NonNull View lastWeekButton,
            @NonNull View closeButton,
            @NonNull View redoButton,
            @NonNull View saveButton,
            @NonNull View copyButton,
            @NonNull View deleteButton,
            @NonNull View headerLayout,
            @NonNull ImageView copyIcon,
            @NonNull TextView copyLabel,
            @NonNull ImageView deleteIcon,
            @NonNull TextView deleteLabel,
            @NonNull ImageView redoIcon,
            @NonNull TextView redoLabel,
            @NonNull ImageView saveIcon,
            @NonNull TextView saveLabel,
            @NonNull View cancelButton,
            @NonNull TextView tvDayTitle,
            @NonNull TextView editDailyRecordToPlanCheckbox) {
        this.rootView = rootView;
        this.nextWeekButton = nextWeekButton;
        this.finishButton = finishButton;
        this.mealsPager = mealsPager;
        this.weeksPager = weeksPager;
        this.bottomActionsContainer = bottomActionsContainer;
        this.lastWeekButton = lastWeekButton;
        this.closeButton = closeButton;
        this.redoButton = redoButton;
        this.saveButton = saveButton;
        this.copyButton = copyButton;
        this.deleteButton = deleteButton;
        this.headerLayout = headerLayout;
        this.copyIcon = copyIcon;
        this.copyLabel = copyLabel;
        this.deleteIcon = deleteIcon;
        this.deleteLabel = deleteLabel;
        this.redoIcon = redoIcon;
        this.redoLabel = redoLabel;
        this.saveIcon = saveIcon;
        this.saveLabel = saveLabel;
        this.cancelButton = cancelButton;
        this.tvDayTitle = tvDayTitle;
        this.editDailyRecordToPlanCheckbox = editDailyRecordToPlanCheckbox;
        // plannerHeader and headerLayout, and likewise pager and weeksPager, hold the same
        // objects. All are final, so the pairs stay in step.
        this.plannerHeader = headerLayout;
        this.pager = weeksPager;
    }

    /** The pager of weeks, as the builder's handlers name it (one page per week of the plan). */
    @NonNull
    public ViewPager2 getCalendarPager() {
        // The weeks pager, also reachable through the weeksPager and pager fields.
        return weeksPager;
    }

    /** The pager of days, as the builder's handlers name it (one page per day of the plan). */
    @NonNull
    public ViewPager2 getWeekPager() {
        // Returns mealsPager, the same object that getContentLayout returns.
        return mealsPager;
    }

    /** The header above the pagers. */
    @NonNull
    public View getHeaderView() {
        return headerLayout;
    }

    /** The day's content (the pager of days), faded while a day is being replaced. */
    @NonNull
    public View getContentLayout() {
        // The same object that getWeekPager returns, so fading it affects that pager too.
        return mealsPager;
    }

    /** The bottom bar of actions, faded with the content. */
    @NonNull
    public View getBottomLayout() {
        // The same view as the bottomActionsContainer field.
        return bottomActionsContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMealPlanBuilderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMealPlanBuilderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation returns the layout root for bind. parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_meal_plan_builder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentMealPlanBuilderBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so a failed lookup leaves it naming the missing view.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first failure; views after it are
            // never looked up.
            id = R.id.nextWeekButton;
            View nextWeekButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (nextWeekButton == null) {
                break missingId;
            }

            id = R.id.finishButton;
            View finishButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (finishButton == null) {
                break missingId;
            }

            id = R.id.mealsPager;
            // The explicit casts throw ClassCastException when a view of another type carries the
            // id, which is separate from the missing-view path.
            ViewPager2 mealsPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (mealsPager == null) {
                break missingId;
            }

            id = R.id.weeksPager;
            ViewPager2 weeksPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (weeksPager == null) {
                break missingId;
            }

            id = R.id.bottomActionsContainer;
            View bottomActionsContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (bottomActionsContainer == null) {
                break missingId;
            }

            id = R.id.lastWeekButton;
            View lastWeekButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (lastWeekButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            View closeButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.redoButton;
            View redoButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (redoButton == null) {
                break missingId;
            }

            id = R.id.saveButton;
            View saveButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.copyButton;
            View copyButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            id = R.id.deleteButton;
            View deleteButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            View headerLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.copyIcon;
            ImageView copyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (copyIcon == null) {
                break missingId;
            }

            id = R.id.copyLabel;
            TextView copyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (copyLabel == null) {
                break missingId;
            }

            id = R.id.deleteIcon;
            ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.deleteLabel;
            TextView deleteLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deleteLabel == null) {
                break missingId;
            }

            id = R.id.redoIcon;
            ImageView redoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (redoIcon == null) {
                break missingId;
            }

            id = R.id.redoLabel;
            TextView redoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (redoLabel == null) {
                break missingId;
            }

            id = R.id.saveIcon;
            ImageView saveIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (saveIcon == null) {
                break missingId;
            }

            id = R.id.saveLabel;
            TextView saveLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (saveLabel == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            View cancelButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.tvDayTitle;
            TextView tvDayTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDayTitle == null) {
                break missingId;
            }

            id = R.id.editDailyRecordToPlanCheckbox;
            // The cast is to TextView, so any TextView subclass, such as a CheckBox, satisfies it.
            TextView editDailyRecordToPlanCheckbox = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editDailyRecordToPlanCheckbox == null) {
                break missingId;
            }

            // Reached only after all 23 lookups succeed. The root must be a ConstraintLayout for
            // the cast.
            return new FragmentMealPlanBuilderBinding((ConstraintLayout) rootView, nextWeekButton, finishButton, mealsPager, weeksPager, bottomActionsContainer, lastWeekButton, closeButton, redoButton, saveButton, copyButton, deleteButton, headerLayout, copyIcon, copyLabel, deleteIcon, deleteLabel, redoIcon, redoLabel, saveIcon, saveLabel, cancelButton, tvDayTitle, editDailyRecordToPlanCheckbox);
        }
        // Example: if tvDayTitle is absent, the first 21 lookups succeed, id is left at
        // R.id.tvDayTitle, and editDailyRecordToPlanCheckbox is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
