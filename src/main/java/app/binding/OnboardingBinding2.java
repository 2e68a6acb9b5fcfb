/*
 * Binds the views of one onboarding screen layout. inflate loads the layout and passes its root to
 * bind, which finds the back image and the next button by id and stores them with the root in
 * final fields. Callers either inflate here or call bind on a root that is already inflated.
 * getRoot then returns the view to attach to a container or return from a fragment.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_initial_onboarding_activity_data_user_adic.xml (the strength
 * training step of the onboarding): the root, the back arrow and the next button.
 */
public final class OnboardingBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final Button next;

    /**
     * Stores the views as given; bind is the path that checks that they exist.
     */
    public OnboardingBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView back, @NonNull Button next) {
        this.rootView = rootView;
        this.back = back;
        this.next = next;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnboardingBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are not turned into layout
        // params, so the container the caller attaches it to must supply its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnboardingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the parent build the root's layout params from the
        // XML. Attaching is done by hand below so that bind always gets the layout root, because
        // inflating with attachToRoot true would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_initial_onboarding_activity_data_user_adic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static OnboardingBinding2 bind(@NonNull View rootView) {
        // id holds the last id tried, so after a break it names the view that was missing.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.next;
            Button next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new OnboardingBinding2((ConstraintLayout) rootView, back, next);
        }
        // getResourceName gives the id in full package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
