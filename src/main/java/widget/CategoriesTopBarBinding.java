/*
 * Wraps an inflated categories_top_bar layout so callers reach its LinearLayout root and its
 * buttonBack view as typed fields. Both inflate overloads inflate the layout and end in bind. bind
 * finds buttonBack under the root and either builds the binding or throws, naming the missing id.
 */
package widget;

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
 * View binding for layout/categories_top_bar.xml: the root and the views its users reach by id.
 */
public final class CategoriesTopBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View buttonBack;

    public CategoriesTopBarBinding(
            @NonNull LinearLayout rootView,
            @NonNull View buttonBack) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoriesTopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CategoriesTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout parameters; attachment happens
        // through addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.categories_top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static CategoriesTopBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buttonBack;
            View buttonBack = (View) ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            return new CategoriesTopBarBinding((LinearLayout) rootView, buttonBack);
        }
        // Reached only through the break above, so id is buttonBack's; getResourceName turns it
        // into its package:type/entry name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
