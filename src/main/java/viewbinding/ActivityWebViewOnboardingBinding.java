/*
 * Ties the web view onboarding layout to typed fields: inflate builds the view tree and passes it
 * to bind, which finds the web view and close button by id, or throws naming the first missing id.
 */
package viewbinding;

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
 * View binding for layout/activity_web_view_onboarding.xml: the root and the views its users reach by id.
 */
public final class ActivityWebViewOnboardingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final View closeButton;

    /**
     * Stores the views as given, without checking them; bind checks each one before calling this.
     */
    public ActivityWebViewOnboardingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull WebView webView,
            @NonNull View closeButton) {
        this.rootView = rootView;
        this.webView = webView;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for the root's layout parameters; attaching is left to the
        // addView below, and only when asked.
        View root = inflater.inflate(R.layout.activity_web_view_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ActivityWebViewOnboardingBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the view that was
        // missing.
        missingId: {
            id = R.id.webView;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.closeButton;
            View closeButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            // The root itself must be the layout's ConstraintLayout, or the cast fails.
            return new ActivityWebViewOnboardingBinding((ConstraintLayout) rootView, webView, closeButton);
        }
        // getResourceName gives the full name, for example package:id/closeButton when the close
        // button is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
