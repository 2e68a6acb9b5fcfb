/*
 * Binds a LinearLayout row that holds an anchor view b and draws page dots after it. inflate or
 * bind creates the binding. Each call to the instance method b then rebuilds the dots, so that
 * method owns the row's children after the anchor, and anything else placed there is removed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/onboarding_page_indicator.xml: the root and the views its users reach by id.
 */
public final class OnboardingPageIndicatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View b;

    public OnboardingPageIndicatorBinding(
            @NonNull LinearLayout rootView,
            @NonNull View b) {
        this.rootView = rootView;
        this.b = b;
    }

    /**
     * Shows count dots in the indicator row (the views after [b] are replaced), the one at
     * selected fully opaque and the others faded.
     */
    public void b(int count, int selected) {
        // Children up to and including b stay; with b at index 0, keep is 1. If b is not a direct
        // child of the row, indexOfChild returns -1, keep becomes 0 and every child is removed.
        int keep = rootView.indexOfChild(b) + 1;
        // Removing at the same index until the count drops keeps the earlier children and clears
        // the old dots, so repeated calls do not pile up.
        while (rootView.getChildCount() > keep) {
            rootView.removeViewAt(keep);
        }
        float density = rootView.getResources().getDisplayMetrics().density;
        // 8 dp in pixels, truncated: a density of 2.0 gives 16, and 2.625 gives 21.0, cast to 21.
        int size = (int) (8 * density);
        for (int i = 0; i < count; i++) {
            View dot = new View(rootView.getContext());
            dot.setBackgroundColor(0xFF000000);
            // Only the index selected is opaque, so a selected below 0 or at least count leaves
            // every dot at 0.3 alpha. A count of 0 or less adds no dots after the clearing.
            dot.setAlpha(i == selected ? 1f : 0.3f);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half the size goes on each side. For size 21 that is 10 px per side by integer
            // division, so neighbouring dots sit 20 px apart.
            params.setMargins(size / 2, 0, size / 2, 0);
            rootView.addView(dot, params);
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingPageIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingPageIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done by hand so that bind gets the
        // layout root.
        View root = inflater.inflate(R.layout.onboarding_page_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static OnboardingPageIndicatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.b;
            View b = (View) ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new OnboardingPageIndicatorBinding((LinearLayout) rootView, b);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
