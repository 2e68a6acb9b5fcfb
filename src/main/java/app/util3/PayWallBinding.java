/*
 * Holds the pay wall layout's root and five views found by id under it, so callers reach them as
 * final fields instead of searching. inflate builds the view tree and hands it to bind. bind looks
 * up each view in turn and binds the header through PayWallHeaderBinding.bind. It either returns a
 * complete binding or throws with the name of the first id it could not find. Every field is set
 * once in the constructor and never changes.
 */
package app.util3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/pay_wall.xml: the root and the views its users reach by id.
 */
public final class PayWallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View darkMode;

    @NonNull
    public final RadioGroup radioGroup2;

    @NonNull
    public final SwitchCompat checkAutoMode;

    @NonNull
    public final android.widget.ImageView photoView;

    /**
     * A nested binding of the header view, so callers reach its back view as header.backLayout.
     */
    @NonNull
    public final PayWallHeaderBinding header;

    public PayWallBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View darkMode,
            @NonNull RadioGroup radioGroup2,
            @NonNull SwitchCompat checkAutoMode,
            @NonNull android.widget.ImageView photoView,
            @NonNull PayWallHeaderBinding header) {
        this.root = rootView;
        this.darkMode = darkMode;
        this.radioGroup2 = radioGroup2;
        this.checkAutoMode = checkAutoMode;
        this.photoView = photoView;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PayWallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false and added below only when asked, so bind always receives the
        // layout's own root rather than the parent that an attaching inflate would return.
        View root = inflater.inflate(R.layout.pay_wall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static PayWallBinding bind(@NonNull View rootView) {
        // id is set before each lookup and keeps its value after a break, so the message after the
        // block names the missing view; if radioGroup2 is absent, id still holds R.id.radioGroup2
        // when control reaches the throw.
        int id;
        missingId: {
            id = R.id.darkMode;
            View darkMode = (View) ViewBindings.findChildViewById(rootView, id);
            if (darkMode == null) {
                break missingId;
            }

            id = R.id.radioGroup2;
            RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroup2 == null) {
                break missingId;
            }

            id = R.id.checkAutoMode;
            SwitchCompat checkAutoMode = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (checkAutoMode == null) {
                break missingId;
            }

            id = R.id.photoView;
            android.widget.ImageView photoView = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.header;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The header's own bind throws in the same way when its back view is missing, before
            // this binding is built.
            PayWallHeaderBinding header = PayWallHeaderBinding.bind(headerView);

            // rootView must be a ConstraintLayout; any other root fails this cast with a
            // ClassCastException.
            return new PayWallBinding((ConstraintLayout) rootView, darkMode, radioGroup2, checkAutoMode, photoView, header);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
