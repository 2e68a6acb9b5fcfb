/*
 * Binds the loading group layout's root and nine child views to final fields of plain View type,
 * so callers cast to the widget they need. inflate builds the layout and passes the root to bind.
 * bind looks up the nine ids in a fixed order and stops at the first one not found, throwing with
 * that id's resource name. The binding holds the views it was given and adds no behaviour of its
 * own.
 */
package app.layouts;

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
 * View binding for layout/loading_group.xml: the root and the views its users reach by id.
 */
public final class LoadingGroupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Children are held as View, so any widget-specific call needs a cast first.
     */
    @NonNull
    public final View calculateFoodSizeLayout;

    @NonNull
    public final View composeView;

    @NonNull
    public final View indicator;

    @NonNull
    public final View loadingLayout;

    @NonNull
    public final View messageText;

    @NonNull
    public final View percentText;

    @NonNull
    public final View progressBar;

    @NonNull
    public final View statusView;

    @NonNull
    public final View titleText;

    /**
     * Takes the views that bind has already found, and stores them as given without checking
     * anything.
     */
    public LoadingGroupBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View calculateFoodSizeLayout,
            @NonNull View composeView,
            @NonNull View indicator,
            @NonNull View loadingLayout,
            @NonNull View messageText,
            @NonNull View percentText,
            @NonNull View progressBar,
            @NonNull View statusView,
            @NonNull View titleText) {
        this.rootView = rootView;
        this.calculateFoodSizeLayout = calculateFoodSizeLayout;
        this.composeView = composeView;
        this.indicator = indicator;
        this.loadingLayout = loadingLayout;
        this.messageText = messageText;
        this.percentText = percentText;
        this.progressBar = progressBar;
        this.statusView = statusView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form with no parent and no attach, so the root is left for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attach. A requested attach happens through the addView
        // below, and only then is the root bound.
        View root = inflater.inflate(R.layout.loading_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static LoadingGroupBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so the throw after the block can report which view was
        // absent. For example, if the first two views are found but indicator is not, the message
        // names indicator.
        int id;
        missingId: {
            id = R.id.calculateFoodSizeLayout;
            // Lookups run in the constructor's argument order, starting with
            // calculateFoodSizeLayout, and each null breaks out before the later ids are tried.
            View calculateFoodSizeLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (calculateFoodSizeLayout == null) {
                break missingId;
            }

            id = R.id.composeView;
            View composeView = (View) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.indicator;
            View indicator = (View) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.loadingLayout;
            View loadingLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (loadingLayout == null) {
                break missingId;
            }

            id = R.id.messageText;
            View messageText = (View) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.percentText;
            View percentText = (View) ViewBindings.findChildViewById(rootView, id);
            if (percentText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            View progressBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.statusView;
            View statusView = (View) ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.titleText;
            View titleText = (View) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. Casting the root to ConstraintLayout
            // throws ClassCastException if the layout's root is of another type.
            return new LoadingGroupBinding((ConstraintLayout) rootView, calculateFoodSizeLayout, composeView, indicator, loadingLayout, messageText, percentText, progressBar, statusView, titleText);
        }
        // getResourceName gives the package-qualified name of the missing id, and the
        // NullPointerException message carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
