/*
 * Builds a view binding for the feedback_tallaria layout. Both inflate methods inflate the layout
 * and pass its root to bind, which finds the voice button by id and wraps root and button
 * together. getRoot then hands back that root. A missing button surfaces as an exception from bind
 * rather than as a null field.
 */
package app.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/feedback_tallaria.xml: the root and the views its users reach by id.
 */
public final class FeedbackTallariaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button buttonVoice;

    public FeedbackTallariaBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button buttonVoice) {
        this.rootView = rootView;
        this.buttonVoice = buttonVoice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackTallariaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackTallariaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root by hand, so the returned view is the
        // layout's own root, not the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.feedback_tallaria, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FeedbackTallariaBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup break out to the throw, with id still holding
        // the missing view's id.
        missingId: {
            id = R.id.buttonVoice;
            Button buttonVoice = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonVoice == null) {
                break missingId;
            }

            // The cast requires the passed root to be a ConstraintLayout.
            return new FeedbackTallariaBinding((ConstraintLayout) rootView, buttonVoice);
        }
        // The full resource name of the missing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
