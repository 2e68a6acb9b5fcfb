package app.include;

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
 * View binding for layout/close_button.xml: the root and the views its users reach by id.
 */
public final class CloseButtonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View clContainer;

    @NonNull
    public final View wheelView;

    @NonNull
    public final View wheelView2;

    @NonNull
    public final View wheelView3;

    @NonNull
    public final View wheelView4;

    @NonNull
    public final View wheelView5;

    public CloseButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View clContainer,
            @NonNull View wheelView,
            @NonNull View wheelView2,
            @NonNull View wheelView3,
            @NonNull View wheelView4,
            @NonNull View wheelView5) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.wheelView = wheelView;
        this.wheelView2 = wheelView2;
        this.wheelView3 = wheelView3;
        this.wheelView4 = wheelView4;
        this.wheelView5 = wheelView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CloseButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CloseButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.close_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CloseButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clContainer;
            View clContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.wheelView;
            View wheelView = (View) ViewBindings.findChildViewById(rootView, id);
            if (wheelView == null) {
                break missingId;
            }

            id = R.id.wheelView2;
            View wheelView2 = (View) ViewBindings.findChildViewById(rootView, id);
            if (wheelView2 == null) {
                break missingId;
            }

            id = R.id.wheelView3;
            View wheelView3 = (View) ViewBindings.findChildViewById(rootView, id);
            if (wheelView3 == null) {
                break missingId;
            }

            id = R.id.wheelView4;
            View wheelView4 = (View) ViewBindings.findChildViewById(rootView, id);
            if (wheelView4 == null) {
                break missingId;
            }

            id = R.id.wheelView5;
            View wheelView5 = (View) ViewBindings.findChildViewById(rootView, id);
            if (wheelView5 == null) {
                break missingId;
            }

            return new CloseButtonBinding((ConstraintLayout) rootView, clContainer, wheelView, wheelView2, wheelView3, wheelView4, wheelView5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
