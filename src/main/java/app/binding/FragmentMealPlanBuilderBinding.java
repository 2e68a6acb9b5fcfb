package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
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

    @NonNull
    public final RecyclerView mealsPager;

    @NonNull
    public final RecyclerView weeksPager;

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

    @NonNull
    public final View headerLayout;

    @NonNull
    public final View copyIcon;

    @NonNull
    public final View copyLabel;

    @NonNull
    public final View deleteIcon;

    @NonNull
    public final View deleteLabel;

    @NonNull
    public final View redoIcon;

    @NonNull
    public final View redoLabel;

    @NonNull
    public final View saveIcon;

    @NonNull
    public final View saveLabel;

    public FragmentMealPlanBuilderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View nextWeekButton,
            @NonNull View finishButton,
            @NonNull RecyclerView mealsPager,
            @NonNull RecyclerView weeksPager,
            @NonNull View bottomActionsContainer,
            @NonNull View lastWeekButton,
            @NonNull View closeButton,
            @NonNull View redoButton,
            @NonNull View saveButton,
            @NonNull View copyButton,
            @NonNull View deleteButton,
            @NonNull View headerLayout,
            @NonNull View copyIcon,
            @NonNull View copyLabel,
            @NonNull View deleteIcon,
            @NonNull View deleteLabel,
            @NonNull View redoIcon,
            @NonNull View redoLabel,
            @NonNull View saveIcon,
            @NonNull View saveLabel) {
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
        int id;
        missingId: {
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
            RecyclerView mealsPager = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mealsPager == null) {
                break missingId;
            }

            id = R.id.weeksPager;
            RecyclerView weeksPager = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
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
            View copyIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (copyIcon == null) {
                break missingId;
            }

            id = R.id.copyLabel;
            View copyLabel = (View) ViewBindings.findChildViewById(rootView, id);
            if (copyLabel == null) {
                break missingId;
            }

            id = R.id.deleteIcon;
            View deleteIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (deleteIcon == null) {
                break missingId;
            }

            id = R.id.deleteLabel;
            View deleteLabel = (View) ViewBindings.findChildViewById(rootView, id);
            if (deleteLabel == null) {
                break missingId;
            }

            id = R.id.redoIcon;
            View redoIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (redoIcon == null) {
                break missingId;
            }

            id = R.id.redoLabel;
            View redoLabel = (View) ViewBindings.findChildViewById(rootView, id);
            if (redoLabel == null) {
                break missingId;
            }

            id = R.id.saveIcon;
            View saveIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (saveIcon == null) {
                break missingId;
            }

            id = R.id.saveLabel;
            View saveLabel = (View) ViewBindings.findChildViewById(rootView, id);
            if (saveLabel == null) {
                break missingId;
            }

            return new FragmentMealPlanBuilderBinding((ConstraintLayout) rootView, nextWeekButton, finishButton, mealsPager, weeksPager, bottomActionsContainer, lastWeekButton, closeButton, redoButton, saveButton, copyButton, deleteButton, headerLayout, copyIcon, copyLabel, deleteIcon, deleteLabel, redoIcon, redoLabel, saveIcon, saveLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
