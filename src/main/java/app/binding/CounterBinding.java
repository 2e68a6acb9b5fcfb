/*
 * Binds layout/counter.xml: its ConstraintLayout root and the counterText TextView found inside
 * it. inflate creates the view tree and hands the root to bind, which checks that counterText
 * exists and only then builds the instance, so an instance obtained from bind or inflate holds a
 * counterText that was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/counter.xml: the root and the views its users reach by id.
 */
public final class CounterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView counterText;

    public CounterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView counterText) {
        this.rootView = rootView;
        this.counterText = counterText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CounterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only shaping layout params; a true attachToParent with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CounterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.counterText;
            // A null result leaves through the break; id still equals R.id.counterText, so the
            // message names that view.
            TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new CounterBinding((ConstraintLayout) rootView, counterText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
