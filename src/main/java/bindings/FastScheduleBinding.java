/*
 * Wraps the inflated fast-schedule layout and the three views its users read, so callers reach
 * them as fields instead of by id. Either inflate overload leads to bind, which finds each child
 * under the root and builds the binding, or throws naming the first id it could not find; getRoot
 * hands back the root for a fragment or dialog to show.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fast_schedule.xml: the root and the views its users reach by id.
 */
public final class FastScheduleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View startDateText;

    @NonNull
    public final View endDateText;

    /** The fast's length between the two dates (SetUpFastFragment writes it). */
    @NonNull
    public final View durationText;

    public FastScheduleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View startDateText,
            @NonNull View endDateText,
            @NonNull View durationText) {
        this.rootView = rootView;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.durationText = durationText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FastScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, while
        // the parent still supplies layout params; the next step attaches it, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fast_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FastScheduleBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so when a lookup returns null and breaks out, the
        // message below names that view; for example, a missing endDateText skips the durationText
        // lookup and reports endDateText.
        missingId: {
            id = R.id.startDateText;
            View startDateText = (View) ViewBindings.findChildViewById(rootView, id);
            if (startDateText == null) {
                break missingId;
            }

            id = R.id.endDateText;
            View endDateText = (View) ViewBindings.findChildViewById(rootView, id);
            if (endDateText == null) {
                break missingId;
            }

            id = R.id.durationText;
            View durationText = (View) ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; any other root type fails this cast with
            // a ClassCastException instead of the missing-view error.
            return new FastScheduleBinding((ConstraintLayout) rootView, startDateText, endDateText, durationText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
