/*
 * Gives the in-app browser layout typed fields. inflate inflates layout/activity_web_view.xml and
 * passes its root to bind. bind finds the web view and the three button views by id under that
 * root, and it builds the binding only when all four are present. The fields are final and the
 * constructor sets each of them once, so one binding always refers to the views of a single
 * inflated tree. getRoot returns the root as a ConstraintLayout.
 */
package webbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/activity_web_view.xml: the root and the views its users reach by id.
 */
public final class ActivityWebViewBinding implements ViewBinding {
    /**
     * This is the root that bind received, cast to ConstraintLayout; a root of any other class
     * makes bind fail with ClassCastException before the constructor runs.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final View backButton;

    @NonNull
    public final View previousPageButton;

    @NonNull
    public final View reloadButton;

    public ActivityWebViewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull WebView webView,
            @NonNull View backButton,
            @NonNull View previousPageButton,
            @NonNull View reloadButton) {
        this.rootView = rootView;
        this.webView = webView;
        this.backButton = backButton;
        this.previousPageButton = previousPageButton;
        this.reloadButton = reloadButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach set to false even when a parent is given. The parent
        // only supplies layout params, so bind receives the layout's own root and the step below
        // does the attaching.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            // If attachToParent is true, a parent is required; with a null parent this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.backButton;
            View backButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.previousPageButton;
            View previousPageButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (previousPageButton == null) {
                break missingId;
            }

            id = R.id.reloadButton;
            View reloadButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (reloadButton == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((ConstraintLayout) rootView, webView, backButton, previousPageButton, reloadButton);
        }
        // After a break, id still holds the id of the lookup that failed. getResourceName turns it
        // into the full name, such as package:id/backButton, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
