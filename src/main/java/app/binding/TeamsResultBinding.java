/*
 * Binds the inflated result screen to typed fields, one of which is a nested binding. inflate
 * builds the tree and passes it to bind. bind looks up the views in field order and throws, naming
 * the first one absent; partway through, it turns the row container into its own
 * RowContainerBinding. With every lookup satisfied, the constructor stores the sixteen views and
 * the nested binding. All of those fields are final, while subscribers stays writable and starts
 * null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/teams_result.xml: the root and the views its users reach by id.
 */
public final class TeamsResultBinding implements ViewBinding {
    /**
     * Root of the bound tree. bind casts its argument to this type, which throws
     * ClassCastException for a root of any other class.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView caloriesText;

    @NonNull
    public final EditText percentEdit;

    /**
     * Not a view but a second binding over the view found under the rowContainer id; reach its
     * child views through its own fields.
     */
    @NonNull
    public final RowContainerBinding rowContainer;

    @NonNull
    public final TextView heightText;

    @NonNull
    public final TextView genderText;

    @NonNull
    public final TextView ageText;

    @NonNull
    public final TextView goalText;

    @NonNull
    public final RecyclerView membersList;

    /**
     * Held as a plain View, as are recyclerView, scrollView, title and tvIndexTitle, so callers
     * must cast when they need a widget's own methods.
     */
    @NonNull
    public final View viewAllButton;

    @NonNull
    public final TextView totalPercentageLyNum;

    @NonNull
    public final TextView totalPercentageLyText;

    @NonNull
    public final TextView totalPercentageNum;

    @NonNull
    public final TextView totalPercentageNumRefresh;

    @NonNull
    public final View recyclerView;

    @NonNull
    public final View scrollView;

    /**
     * The subscriptions the screen registered while this binding was shown (a
     * registry.SubscriberRegistry); app.dispatch.DispatchRunnable kind 9 disposes them.
     */
    @Nullable
    public Object subscribers;

    @NonNull
    public final View title;

    @NonNull
    public final View tvIndexTitle;

    /**
     * Stores each argument as given without checks. Many share a type (nine TextViews, five
     * Views), so swapped arguments compile and bind the wrong fields. subscribers is not a
     * parameter, so a new binding has it null.
     */
    public TeamsResultBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView caloriesText,
            @NonNull EditText percentEdit,
            @NonNull RowContainerBinding rowContainer,
            @NonNull TextView heightText,
            @NonNull TextView genderText,
            @NonNull TextView ageText,
            @NonNull TextView goalText,
            @NonNull RecyclerView membersList,
            @NonNull View viewAllButton,
            @NonNull TextView totalPercentageLyNum,
            @NonNull TextView totalPercentageLyText,
            @NonNull TextView totalPercentageNum,
            @NonNull TextView totalPercentageNumRefresh,
            @NonNull View recyclerView,
            @NonNull View scrollView,
            @NonNull View title,
            @NonNull View tvIndexTitle) {
        this.rootView = rootView;
        this.caloriesText = caloriesText;
        this.percentEdit = percentEdit;
        this.rowContainer = rowContainer;
        this.heightText = heightText;
        this.genderText = genderText;
        this.ageText = ageText;
        this.goalText = goalText;
        this.membersList = membersList;
        this.viewAllButton = viewAllButton;
        this.totalPercentageLyNum = totalPercentageLyNum;
        this.totalPercentageLyText = totalPercentageLyText;
        this.totalPercentageNum = totalPercentageNum;
        this.totalPercentageNumRefresh = totalPercentageNumRefresh;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.title = title;
        this.tvIndexTitle = tvIndexTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamsResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from one and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamsResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams for the root. Attaching is done by hand below, so
        // bind receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.teams_result, parent, false);
        if (attachToParent) {
            // attachToParent set to true needs a non-null parent; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static TeamsResultBinding bind(@NonNull View rootView) {
        // Holds the id last tried, so the message after the block can name the absent view.
        int id;
        missingId: {
            id = R.id.caloriesText;
            TextView caloriesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caloriesText == null) {
                break missingId;
            }

            id = R.id.percentEdit;
            EditText percentEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (percentEdit == null) {
                break missingId;
            }

            // The row container is checked for presence here, like any other view, before its
            // nested binding is built.
            id = R.id.rowContainer;
            View rowContainerView = (View) ViewBindings.findChildViewById(rootView, id);
            if (rowContainerView == null) {
                break missingId;
            }
            // Built before heightText is looked up, so whatever RowContainerBinding.bind checks
            // happens in the middle of this sequence. Any exception it raises propagates from here
            // and skips the message below.
            RowContainerBinding rowContainer = RowContainerBinding.bind(rowContainerView);

            id = R.id.heightText;
            TextView heightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (heightText == null) {
                break missingId;
            }

            id = R.id.genderText;
            TextView genderText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (genderText == null) {
                break missingId;
            }

            id = R.id.ageText;
            TextView ageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ageText == null) {
                break missingId;
            }

            id = R.id.goalText;
            TextView goalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (goalText == null) {
                break missingId;
            }

            id = R.id.membersList;
            RecyclerView membersList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (membersList == null) {
                break missingId;
            }

            id = R.id.viewAllButton;
            View viewAllButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (viewAllButton == null) {
                break missingId;
            }

            id = R.id.totalPercentageLyNum;
            TextView totalPercentageLyNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPercentageLyNum == null) {
                break missingId;
            }

            id = R.id.totalPercentageLyText;
            TextView totalPercentageLyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPercentageLyText == null) {
                break missingId;
            }

            id = R.id.totalPercentageNum;
            TextView totalPercentageNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPercentageNum == null) {
                break missingId;
            }

            id = R.id.totalPercentageNumRefresh;
            TextView totalPercentageNumRefresh = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalPercentageNumRefresh == null) {
                break missingId;
            }

            // Looked up as a plain View, unlike membersList, which is fetched as a RecyclerView; a
            // caller wanting RecyclerView methods on this one must cast.
            id = R.id.recyclerView;
            View recyclerView = (View) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            View scrollView = (View) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // These are the final two lookups; passing them means every view the constructor needs
            // is present.
            id = R.id.title;
            View title = (View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.tvIndexTitle;
            View tvIndexTitle = (View) ViewBindings.findChildViewById(rootView, id);
            if (tvIndexTitle == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded. The cast of rootView happens
            // here, after the lookups, so a root of the wrong class fails only once every view has
            // been found.
            return new TeamsResultBinding((ConstraintLayout) rootView, caloriesText, percentEdit, rowContainer, heightText, genderText, ageText, goalText, membersList, viewAllButton, totalPercentageLyNum, totalPercentageLyText, totalPercentageNum, totalPercentageNumRefresh, recyclerView, scrollView, title, tvIndexTitle);
        }
        // getResourceName returns the package:type/entry form, so an absent goalText gives a
        // message ending in :id/goalText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
