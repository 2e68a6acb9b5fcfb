package app.cells;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/exercise_cell.xml, one exercise of the plan list: the tappable row with
 * the exercise's icon, name, duration and burned energy, and the divider under it.
 *
 * The three holders that show this row (a logged exercise, a single exercise and a synced one) were
 * written against different names for the same views, so each view is also exposed under the names
 * those holders read: container/descriptionText for the row, icon/titleText for the icon, subtitle/
 * actionButton for the duration, leftIcon for the energy and actionIcon/rightIcon for the divider.
 */
public final class ExerciseCellBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The root, as the holders read it. */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final LinearLayout exerciseContainer;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView caloriesText;

    @NonNull
    public final ImageView dividerImage;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final View descriptionText;

    @NonNull
    public final View titleText;

    @NonNull
    public final View actionButton;

    @NonNull
    public final View leftIcon;

    @NonNull
    public final View rightIcon;

    public ExerciseCellBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout exerciseContainer,
            @NonNull ImageView iconImage,
            @NonNull TextView nameText,
            @NonNull TextView durationText,
            @NonNull TextView caloriesText,
            @NonNull ImageView dividerImage) {
        this.rootView = rootView;
        this.layout = rootView;
        this.exerciseContainer = exerciseContainer;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.durationText = durationText;
        this.caloriesText = caloriesText;
        this.dividerImage = dividerImage;
        this.container = exerciseContainer;
        this.icon = iconImage;
        this.subtitle = durationText;
        this.actionIcon = dividerImage;
        this.descriptionText = exerciseContainer;
        this.titleText = iconImage;
        this.actionButton = durationText;
        this.leftIcon = caloriesText;
        this.rightIcon = dividerImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExerciseCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExerciseCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.exercise_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ExerciseCellBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.exerciseContainer;
            LinearLayout exerciseContainer = ViewBindings.findChildViewById(rootView, id);
            if (exerciseContainer == null) {
                break missingId;
            }

            id = R.id.exerciseIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.exerciseName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.exerciseDuration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.exerciseCalories;
            TextView caloriesText = ViewBindings.findChildViewById(rootView, id);
            if (caloriesText == null) {
                break missingId;
            }

            id = R.id.exerciseDivider;
            ImageView dividerImage = ViewBindings.findChildViewById(rootView, id);
            if (dividerImage == null) {
                break missingId;
            }

            return new ExerciseCellBinding((ConstraintLayout) rootView, exerciseContainer, iconImage, nameText,
                    durationText, caloriesText, dividerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
