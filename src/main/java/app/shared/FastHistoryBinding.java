/*
 * Binds the fasting-history row layout to typed view references. Each inflate overload builds the
 * views from the layout and hands the root to bind, which finds each child by id and packs the six
 * references into one binding. Callers holding an already inflated row call bind directly. The
 * binding stores only these references, and getRoot returns the same root that bind received.
 */
package app.shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fast_history.xml, one fast of the fasting history: its day, clock range, duration, goal mark and options button.
 */
public final class FastHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The fast's day. */
    @NonNull
    public final TextView dateText;

    /** Shown when the fast reached its goal. */
    @NonNull
    public final ImageView goalImage;

    /** Hours and minutes fasted. */
    @NonNull
    public final TextView durationText;

    /** Start and end time. */
    @NonNull
    public final TextView rangeText;

    /** Opens the fast's options. */
    @NonNull
    public final ImageView optionsButton;

    /**
     * Takes the views bind has already found; it does no lookups or checks of its own.
     */
    public FastHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText, @NonNull ImageView goalImage, @NonNull TextView durationText, @NonNull TextView rangeText, @NonNull ImageView optionsButton) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.goalImage = goalImage;
        this.durationText = durationText;
        this.rangeText = rangeText;
        this.optionsButton = optionsButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FastHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so the parent can lend layout params without receiving the
        // view yet; the add below happens only on request.
        View root = inflater.inflate(R.layout.fast_history, parent, false);
        // When attachToParent is true the parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view by id; the first one missing stops the lookups and throws. */
    @NonNull
    public static FastHistoryBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id that
        // failed, which the error message then names.
        int id;
        missingId: {
            id = R.id.mixed_list_adapter_069a;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_069b;
            ImageView goalImage = ViewBindings.findChildViewById(rootView, id);
            if (goalImage == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_069d;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_07ad;
            TextView rangeText = ViewBindings.findChildViewById(rootView, id);
            if (rangeText == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_07ae;
            ImageView optionsButton = ViewBindings.findChildViewById(rootView, id);
            if (optionsButton == null) {
                break missingId;
            }

            // Assumes the layout's root is a ConstraintLayout; any other root type makes this cast
            // throw ClassCastException.
            return new FastHistoryBinding((ConstraintLayout) rootView, dateText, goalImage, durationText, rangeText, optionsButton);
        }
        // Turns the failed id into its resource name so the exception shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
