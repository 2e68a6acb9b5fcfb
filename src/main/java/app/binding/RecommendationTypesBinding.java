/*
 * Holds the recommendation-type sheet's views, resolved from the check_your_email layout. inflate
 * creates the root detached and attaches it on request. bind then runs five lookups, each nested
 * inside the previous one, and wraps the suggestion row in OptionRow before constructing. Only the
 * three-argument inflate exists, so callers always pass a parent, which may be null when
 * attachToParent is false.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding of the recommendation-type sheet (RecomendationsTypesFragment, layout
 * check_your_email.xml): the recipes and suggestion switches, the suggestion row (clicking it flips
 * the suggestion switch), the options (contentLayout) and the notice shown instead to a synced
 * member who is not the plan's master.
 */
public final class RecommendationTypesBinding implements ViewBinding {

    /** The clickable row of the suggestion option. */
    public static final class OptionRow {
        /**
         * Gives the row its own type, so callers reach its layout through suggestionRow.rowLayout.
         */
        @NonNull
        public final ConstraintLayout rowLayout;

        public OptionRow(@NonNull ConstraintLayout rowLayout) {
            this.rowLayout = rowLayout;
        }
    }

    /**
     * Kept as a plain View and returned unchanged by getRoot. Unlike the sibling bindings, the
     * root is never cast, so any root type is accepted.
     */
    @NonNull
    public final View root;
    @NonNull
    public final SwitchCompat recipesSwitch;
    @NonNull
    public final SwitchCompat suggestionSwitch;
    @NonNull
    public final OptionRow suggestionRow;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final ConstraintLayout contentLayout;

    public RecommendationTypesBinding(@NonNull View root, @NonNull SwitchCompat recipesSwitch,
            @NonNull SwitchCompat suggestionSwitch, @NonNull OptionRow suggestionRow,
            @NonNull TextView noticeText, @NonNull ConstraintLayout contentLayout) {
        this.root = root;
        this.recipesSwitch = recipesSwitch;
        this.suggestionSwitch = suggestionSwitch;
        this.suggestionRow = suggestionRow;
        this.noticeText = noticeText;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RecommendationTypesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.check_your_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view by id; the first one missing throws with its resource name. */
    @NonNull
    public static RecommendationTypesBinding bind(@NonNull View rootView) {
        // Each level sets id before its lookup, and a level that finds nothing falls through to
        // the throw with that level's id. For example, a missing suggestionRow leaves id at
        // R.id.suggestionRow, and the noticeText and contentLayout lookups never run.
        int id = R.id.recipesSwitch;
        SwitchCompat recipesSwitch = ViewBindings.findChildViewById(rootView, id);
        if (recipesSwitch != null) {
            id = R.id.suggestionSwitch;
            SwitchCompat suggestionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (suggestionSwitch != null) {
                id = R.id.suggestionRow;
                ConstraintLayout suggestionRow = ViewBindings.findChildViewById(rootView, id);
                if (suggestionRow != null) {
                    id = R.id.noticeText;
                    TextView noticeText = ViewBindings.findChildViewById(rootView, id);
                    if (noticeText != null) {
                        id = R.id.contentLayout;
                        ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                        if (contentLayout != null) {
                            // The row is wrapped here, so each call to bind creates a new
                            // OptionRow around the same ConstraintLayout.
                            return new RecommendationTypesBinding(rootView, recipesSwitch, suggestionSwitch,
                                    new OptionRow(suggestionRow), noticeText, contentLayout);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, because the innermost branch returns.
        // getResourceName turns the last id set into its full package:id/entry name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
