/*
 * Holds typed references to the views of fragment_fastic_history, including nested bindings for
 * the range-date row and the header. inflate builds the tree and calls bind. bind looks up each id
 * in a fixed order inside a labeled block and builds each nested binding as soon as its root view
 * is found. It then either constructs this binding or falls through to throw with the name of the
 * first missing id. The constructor is public, so callers can also assemble an instance from views
 * they already hold.
 */
package databinding;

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
 * View binding for layout/fragment_fastic_history.xml: the root and the views its users reach by id.
 */
public final class FragmentFasticHistoryBinding implements ViewBinding {
    /**
     * Public here and also returned by getRoot, so both routes give the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding whose own bind runs inside this bind, right after the view with id
     * rangeDates is found and before recyclerView is looked up.
     */
    @NonNull
    public final FragmentFasticHistoryRangeDatesBinding rangeDates;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Built the same way as rangeDates, from the view with id header, between the recyclerView and
     * filterButton lookups.
     */
    @NonNull
    public final FragmentFasticHistoryHeaderBinding header;

    /**
     * Typed only as View, as are addButton, llChartContainer, historyLayout and emptyLayout. For
     * these, bind checks only that the id exists, not the view's class.
     */
    @NonNull
    public final View filterButton;

    @NonNull
    public final View addButton;

    @NonNull
    public final com.github.mikephil.charting.charts.BarChart chart;

    @NonNull
    public final View llChartContainer;

    /** The history bar chart: the view with id chart, under the name the history observer reads it by. */
    @NonNull
    public final com.github.mikephil.charting.charts.BarChart chartHistory;

    @NonNull
    public final View historyLayout;

    @NonNull
    public final View emptyLayout;

    /**
     * Public, and it checks nothing: whatever is passed is stored as given. The one chart argument
     * fills both chart and chartHistory.
     */
    public FragmentFasticHistoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentFasticHistoryRangeDatesBinding rangeDates,
            @NonNull RecyclerView recyclerView,
            @NonNull FragmentFasticHistoryHeaderBinding header,
            @NonNull View filterButton,
            @NonNull View addButton,
            @NonNull com.github.mikephil.charting.charts.BarChart chart,
            @NonNull View llChartContainer,
            @NonNull View historyLayout,
            @NonNull View emptyLayout) {
        this.rootView = rootView;
        this.rangeDates = rangeDates;
        this.recyclerView = recyclerView;
        this.header = header;
        this.filterButton = filterButton;
        this.addButton = addButton;
        this.chart = chart;
        this.llChartContainer = llChartContainer;
        this.chartHistory = chart;
        this.historyLayout = historyLayout;
        this.emptyLayout = emptyLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFasticHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params declared on the XML root are ignored, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFasticHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the layout's root, not the parent, is returned
        // and can be handed to bind.
        View root = inflater.inflate(R.layout.fragment_fastic_history, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; with a null parent this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentFasticHistoryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it still holds the id whose lookup
        // failed.
        int id;
        // break missingId leaves the block and lands on the throw below. The only other way out of
        // the block is the return at its end.
        missingId: {
            id = R.id.rangeDates;
            View rangeDatesView = ViewBindings.findChildViewById(rootView, id);
            if (rangeDatesView == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so a failure inside it surfaces
            // before this method checks recyclerView or any later id.
            FragmentFasticHistoryRangeDatesBinding rangeDates = FragmentFasticHistoryRangeDatesBinding.bind(rangeDatesView);

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            FragmentFasticHistoryHeaderBinding header = FragmentFasticHistoryHeaderBinding.bind(headerView);

            id = R.id.filterButton;
            View filterButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.addButton;
            View addButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.chart;
            // If the view with id chart exists but is not a BarChart, this cast throws
            // ClassCastException rather than reaching the missing-id error.
            com.github.mikephil.charting.charts.BarChart chart = (com.github.mikephil.charting.charts.BarChart) ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }
            id = R.id.llChartContainer;
            View llChartContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (llChartContainer == null) {
                break missingId;
            }
            id = R.id.historyLayout;
            View historyLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }
            id = R.id.emptyLayout;
            View emptyLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. chart is passed once and becomes both chart and
            // chartHistory.
            return new FragmentFasticHistoryBinding((ConstraintLayout) rootView, rangeDates, recyclerView, header, filterButton, addButton, chart, llChartContainer, historyLayout, emptyLayout);
        }
        // Reached only through a break. For example, if recyclerView is absent, id is
        // R.id.recyclerView, the already built rangeDates binding is dropped, and the message
        // names recyclerView. The String reuses the label's name, which is legal because Java
        // keeps labels apart from variables.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
