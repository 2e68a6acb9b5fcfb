/*
 * Binds the views of the header results layout. inflate inflates the layout without attaching it,
 * adds the root to the parent only when asked, then hands it to bind. bind looks up each of six
 * required child views by id in a fixed order and builds the binding from them. The first view not
 * found ends the lookups, and the exception it throws names that view's id. The fields are set
 * once in the constructor, and getRoot returns the top view.
 */
package app.header;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/header_tallaria_results.xml: the root and the views its users reach by id.
 */
public final class HeaderTallariaResultsBinding implements ViewBinding {
    /**
     * The layout's top view, which getRoot returns and which the inflate methods may add to a
     * parent.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final TextView macrosText;

    @NonNull
    public final Button premiumButton;

    @NonNull
    public final ConstraintLayout summaryContainer;

    @NonNull
    public final ConstraintLayout primaryContainer;

    @NonNull
    public final ConstraintLayout emptyContainer;

    public HeaderTallariaResultsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ComposeView composeView,
            @NonNull TextView macrosText,
            @NonNull Button premiumButton,
            @NonNull ConstraintLayout summaryContainer,
            @NonNull ConstraintLayout primaryContainer,
            @NonNull ConstraintLayout emptyContainer) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.macrosText = macrosText;
        this.premiumButton = premiumButton;
        this.summaryContainer = summaryContainer;
        this.primaryContainer = primaryContainer;
        this.emptyContainer = emptyContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderTallariaResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, so the caller places the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderTallariaResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand below. When
        // attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.header_tallaria_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static HeaderTallariaResultsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        // The return at the end of this labeled block is reached only when all six lookups
        // succeed; any break jumps past it to the error path.
        missingId: {
            id = R.id.composeView;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.macrosText;
            TextView macrosText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (macrosText == null) {
                break missingId;
            }

            id = R.id.premiumButton;
            Button premiumButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (premiumButton == null) {
                break missingId;
            }

            id = R.id.summaryContainer;
            ConstraintLayout summaryContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (summaryContainer == null) {
                break missingId;
            }

            id = R.id.primaryContainer;
            ConstraintLayout primaryContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (primaryContainer == null) {
                break missingId;
            }

            id = R.id.emptyContainer;
            ConstraintLayout emptyContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            // rootView is cast here, so a root that is not a ConstraintLayout throws a
            // ClassCastException.
            return new HeaderTallariaResultsBinding((ConstraintLayout) rootView, composeView, macrosText, premiumButton, summaryContainer, primaryContainer, emptyContainer);
        }
        // The missing id is turned into its full resource name for the exception's message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
