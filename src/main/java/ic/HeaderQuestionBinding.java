/*
 * Binds layout header_question: inflate inflates it without attaching and hands the root to bind,
 * which finds the required back arrow by id and wraps it together with the root. The binding only
 * holds references to views the layout already made, and getRoot returns the ConstraintLayout
 * root.
 */
package ic;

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
 * View binding for layout/header_question.xml: the root and the views its users reach by id.
 */
public final class HeaderQuestionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The back arrow of the question header. */
    @NonNull
    public final android.widget.LinearLayout backToQuestionFour;

    public HeaderQuestionBinding(
            @NonNull ConstraintLayout rootView, @NonNull android.widget.LinearLayout backToQuestionFour) {
        this.rootView = rootView;
        this.backToQuestionFour = backToQuestionFour;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still uses parent for the root's layout parameters
        // and returns the header's root rather than the parent. Attaching happens in the next
        // step, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.header_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static HeaderQuestionBinding bind(@NonNull View rootView) {
        int id = R.id.backToQuestionFour;
        android.widget.LinearLayout backToQuestionFour = ViewBindings.findChildViewById(rootView, id);
        if (backToQuestionFour == null) {
            // getResourceName turns the id into its full resource name, so the message names the
            // missing view instead of a bare number.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new HeaderQuestionBinding((ConstraintLayout) rootView, backToQuestionFour);
    }
}
