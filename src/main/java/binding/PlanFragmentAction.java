/*
 * Binds the free-trial notification permission layout, a ConstraintLayout root with a title text,
 * an AppCompatButton and a second text. inflate builds the tree and passes its root to bind. bind
 * looks up the three children in order and throws a NullPointerException naming the first one
 * missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding of layout/fragment_free_trial_notification_permission.xml (the name the minifier
 * left for it), the free-trial reminder sheet: the button that asks for notifications and the
 * "not now" text.
 */
public final class PlanFragmentAction implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up first, so a layout missing several children reports titleView.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final TextView textView;

    /**
     * Stores the four views as given. bind calls it only after all three lookups succeeded.
     */
    public PlanFragmentAction(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
            @NonNull AppCompatButton button, @NonNull TextView textView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.button = button;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument form exists, so callers pick the parent and attach mode themselves.
     */
    @NonNull
    public static PlanFragmentAction inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the ConstraintLayout root, which bind casts. A null parent
        // with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_free_trial_notification_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view by id; the first one missing stops the lookups and throws. */
    @NonNull
    public static PlanFragmentAction bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.titleView;
            // findChildViewById is generic, so the target type is inferred from the variable. A
            // view of another type throws ClassCastException on this assignment.
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;
            id = R.id.button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) break missingId;
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break missingId;
            // The root cast throws ClassCastException if the root is not a ConstraintLayout.
            return new PlanFragmentAction((ConstraintLayout) rootView, titleView, button, textView);
        }
        // id is whichever of titleView, button or textView was tried last, and its full entry name
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
