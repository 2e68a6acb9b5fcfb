/*
 * Holds the views of the senku_log_items layout so callers reach them as fields instead of
 * searching by id each time. Both inflate overloads build the view tree from the layout and hand
 * its root to bind, which looks up the five child views in a fixed order and passes them, with the
 * root, to the constructor. A binding is only ever returned when every lookup succeeded; a missing
 * id ends in an exception rather than a partly filled object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/senku_log_items.xml: the root and the views its users reach by id.
 */
public final class SenkuLogItemsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llContainerMeals;

    @NonNull
    public final TextView tvSearchingFrom;

    @NonNull
    public final View tvLanguage;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final View container;

    /**
     * Only stores the references it is given and looks nothing up, so a caller building a binding
     * by hand must pass views that really belong to rootView; all fields are final, so a binding
     * points at the same views for its whole life.
     */
    public SenkuLogItemsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llContainerMeals,
            @NonNull TextView tvSearchingFrom,
            @NonNull View tvLanguage,
            @NonNull ComposeView composeView,
            @NonNull View container) {
        this.rootView = rootView;
        this.llContainerMeals = llContainerMeals;
        this.tvSearchingFrom = tvSearchingFrom;
        this.tvLanguage = tvLanguage;
        this.composeView = composeView;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SenkuLogItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to resolve the layout's root layout
        // parameters against, and the returned root has no parent until a caller adds it
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SenkuLogItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the root by hand afterwards keeps the
        // returned view as the layout's own root; inflating with attach set to true would hand
        // back the parent instead, which bind could not use.
        View root = inflater.inflate(R.layout.senku_log_items, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static SenkuLogItemsBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that after a break it still holds the id of
        // the lookup that failed; for example, if tvLanguage is absent, id is R.id.tvLanguage and
        // the message names that view.
        int id;
        missingId: {
            id = R.id.llContainerMeals;
            LinearLayout llContainerMeals = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContainerMeals == null) {
                break missingId;
            }

            id = R.id.tvSearchingFrom;
            TextView tvSearchingFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSearchingFrom == null) {
                break missingId;
            }

            id = R.id.tvLanguage;
            View tvLanguage = (View) ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = R.id.composeView;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            id = R.id.container;
            View container = (View) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view; the cast also requires the
            // inflated root to be a ConstraintLayout, otherwise a ClassCastException is thrown
            // even though every child was found.
            return new SenkuLogItemsBinding((ConstraintLayout) rootView, llContainerMeals, tvSearchingFrom, tvLanguage, composeView, container);
        }
        // getResourceName turns the numeric id left in id into its readable resource name, so the
        // exception points at the view the layout lacks rather than at a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
