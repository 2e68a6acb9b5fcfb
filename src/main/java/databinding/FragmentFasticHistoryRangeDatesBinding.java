/*
 * Holds the six TextViews of the fastic history range-date row, under a LinearLayout root. inflate
 * builds the row and calls bind. bind checks the six ids in a fixed order inside a labeled block
 * and either constructs the binding or throws with the name of the first missing id.
 * FragmentFasticHistoryBinding.bind calls this bind on the view with id rangeDates, so these
 * lookups also run inside the history screen's bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_fastic_history_range_dates.xml: the root and the views its users reach by id.
 */
public final class FragmentFasticHistoryRangeDatesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView rangeDate1A;

    @NonNull
    public final TextView rangeDate1M;

    @NonNull
    public final TextView rangeDate6M;

    @NonNull
    public final TextView rangeDate7D;

    @NonNull
    public final TextView rangeDateCurrentWeek;

    @NonNull
    public final TextView rangeDateMax;

    /**
     * Public, and it stores each view as given. All six views share the TextView type, so two
     * swapped arguments still compile but put each view under the other's field.
     */
    public FragmentFasticHistoryRangeDatesBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView rangeDate1A,
            @NonNull TextView rangeDate1M,
            @NonNull TextView rangeDate6M,
            @NonNull TextView rangeDate7D,
            @NonNull TextView rangeDateCurrentWeek,
            @NonNull TextView rangeDateMax) {
        this.rootView = rootView;
        this.rangeDate1A = rangeDate1A;
        this.rangeDate1M = rangeDate1M;
        this.rangeDate6M = rangeDate6M;
        this.rangeDate7D = rangeDate7D;
        this.rangeDateCurrentWeek = rangeDateCurrentWeek;
        this.rangeDateMax = rangeDateMax;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFasticHistoryRangeDatesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params declared on the XML root are ignored, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFasticHistoryRangeDatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the row's own root comes back for bind.
        View root = inflater.inflate(R.layout.fragment_fastic_history_range_dates, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentFasticHistoryRangeDatesBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it holds the id that was not
        // found.
        int id;
        missingId: {
            id = R.id.rangeDate1A;
            // The cast throws ClassCastException if the view exists but is not a TextView. That
            // fails before the missing-id check is reached.
            TextView rangeDate1A = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rangeDate1A == null) {
                break missingId;
            }

            id = R.id.rangeDate1M;
            TextView rangeDate1M = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rangeDate1M == null) {
                break missingId;
            }

            id = R.id.rangeDate6M;
            TextView rangeDate6M = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rangeDate6M == null) {
                break missingId;
            }

            id = R.id.rangeDate7D;
            TextView rangeDate7D = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rangeDate7D == null) {
                break missingId;
            }

            id = R.id.rangeDateCurrentWeek;
            TextView rangeDateCurrentWeek = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rangeDateCurrentWeek == null) {
                break missingId;
            }

            id = R.id.rangeDateMax;
            TextView rangeDateMax = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rangeDateMax == null) {
                break missingId;
            }

            // The root must be a LinearLayout. The arguments follow the constructor's parameter
            // order, which the TextView types cannot enforce.
            return new FragmentFasticHistoryRangeDatesBinding((LinearLayout) rootView, rangeDate1A, rangeDate1M, rangeDate6M, rangeDate7D, rangeDateCurrentWeek, rangeDateMax);
        }
        // Reached only through a break. For example, if only rangeDateMax is absent, the five
        // views already found are dropped and the message names rangeDateMax.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
