/*
 * Wraps an inflated food-entry layout so callers get its four child views as typed final fields
 * instead of repeated id lookups. Both inflate overloads end in bind, which resolves each view
 * once and builds the binding. getRoot hands back the same ConstraintLayout that bind was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/compare_food_entity.xml, one compared food of the compare-foods header: its brand, cooking state, underlined name and image.
 */
public final class CompareFoodEntityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The food's brand (hidden for generic brands). */
    @NonNull
    public final TextView brandText;

    /** Raw or cooked state. */
    @NonNull
    public final TextView cookingStateText;

    /** The food's name, underlined as a link. */
    @NonNull
    public final TextView nameText;

    /** The food's picture. */
    @NonNull
    public final ImageView image;

    /**
     * Stores the views as given; bind is the usual caller, and it calls this only after checking
     * that none of the four is null.
     */
    public CompareFoodEntityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brandText, @NonNull TextView cookingStateText, @NonNull TextView nameText, @NonNull ImageView image) {
        this.rootView = rootView;
        this.brandText = brandText;
        this.cookingStateText = cookingStateText;
        this.nameText = nameText;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompareFoodEntityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates without attaching, so a non-null parent only supplies layout parameters,
     * then adds the root itself when attachToParent is true; the binding is built from that root
     * either way.
     */
    @NonNull
    public static CompareFoodEntityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compare_food_entity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view by id; the first one missing stops the lookups and throws. */
    @NonNull
    public static CompareFoodEntityBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so when a lookup returns null and breaks out of this block
        // the message still names the missing view: with the brand view found but the
        // cooking-state view absent, id is R.id.mixed_list_adapter_04dd and the exception carries
        // that resource's name.
        missingId: {
            id = R.id.mixed_list_adapter_01f4;
            TextView brandText = ViewBindings.findChildViewById(rootView, id);
            if (brandText == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_04dd;
            TextView cookingStateText = ViewBindings.findChildViewById(rootView, id);
            if (cookingStateText == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_06f4;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_0d53;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even
            // though all four lookups succeeded.
            return new CompareFoodEntityBinding((ConstraintLayout) rootView, brandText, cookingStateText, nameText, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
