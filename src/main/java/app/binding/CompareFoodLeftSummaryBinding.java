/*
 * Binds the two text views of the left summary layout to a LinearLayout root, either by inflating
 * the layout or by wrapping an already inflated root. Both inflate overloads end in bind, which
 * finds the title view before the value view and fails on the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/compare_food_left_summary.xml: the root and the views its users reach by id.
 */
public final class CompareFoodLeftSummaryBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView valueView;

    public CompareFoodLeftSummaryBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView titleView,
            @NonNull TextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompareFoodLeftSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompareFoodLeftSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so a given parent only shapes the root's layout parameters;
        // the add happens below, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.compare_food_left_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CompareFoodLeftSummaryBinding bind(@NonNull View rootView) {
        int id;
        // If the title view is missing, id stays R.id.titleView and the exception names it; the
        // value view is searched only once the title view is found.
        missingId: {
            id = R.id.titleView;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.valueView;
            TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, after
            // both lookups have succeeded.
            return new CompareFoodLeftSummaryBinding((LinearLayout) rootView, titleView, valueView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
