/*
 * Binds a LinearLayout layout holding one required view with id frameButton, reached through
 * inflate or bind. bind finds the view, keeps it as a plain View and pairs it with the root. If
 * the id is absent, it throws a NullPointerException naming the missing resource instead of
 * returning a partly filled binding.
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
 * View binding for layout/onboarding_toolbar_binding.xml: the root and the views its users reach by id.
 */
public final class OnboardingToolbarBindingBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View frameButton;

    /**
     * bind calls this only after the view lookup succeeds.
     */
    public OnboardingToolbarBindingBinding(
            @NonNull LinearLayout rootView,
            @NonNull View frameButton) {
        this.rootView = rootView;
        this.frameButton = frameButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingToolbarBindingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingToolbarBindingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflation keeps the returned view the layout root; the parent only
        // builds its layout params.
        View root = inflater.inflate(R.layout.onboarding_toolbar_binding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static OnboardingToolbarBindingBinding bind(@NonNull View rootView) {
        int id;
        // Leaving the block by break skips the return and falls through to the error path with id
        // still set.
        missingId: {
            id = R.id.frameButton;
            View frameButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (frameButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new OnboardingToolbarBindingBinding((LinearLayout) rootView, frameButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
