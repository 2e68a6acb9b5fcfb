/*
 * Holds the shopping list title layout's root and its four children as fields. The inflate
 * overloads build the tree and call bind, which looks up checkBox, nameText, photoImage and
 * subtitleText in that order and builds the binding only when all four are present. Each child is
 * typed as a plain View, so callers cast to a narrower type themselves.
 */
package databinding;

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
 * View binding for layout/shopping_list_header_title.xml: the root and the views its users reach by id.
 */
public final class ShoppingListHeaderTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View checkBox;

    @NonNull
    public final View nameText;

    @NonNull
    public final View photoImage;

    @NonNull
    public final View subtitleText;

    /**
     * Keeps the references it is given without checking them, so only bind guarantees that every
     * field points at a child of rootView.
     */
    public ShoppingListHeaderTitleBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View checkBox,
            @NonNull View nameText,
            @NonNull View photoImage,
            @NonNull View subtitleText) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.photoImage = photoImage;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppingListHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent, so the caller decides where it goes and when it is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoppingListHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the inflater build layout parameters for
        // that parent but still return the layout's own root, which bind requires.
        View root = inflater.inflate(R.layout.shopping_list_header_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ShoppingListHeaderTitleBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break it names the view that was not found,
        // which the exception below reports.
        int id;
        missingId: {
            id = R.id.checkBox;
            // Fields are plain Views, so any view type under these ids is accepted; only a missing
            // id stops the binding.
            View checkBox = (View) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.nameText;
            View nameText = (View) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.photoImage;
            View photoImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            View subtitleText = (View) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Only runs once all four lookups have returned non-null, and the root must be a
            // ConstraintLayout for the cast to succeed.
            return new ShoppingListHeaderTitleBinding((ConstraintLayout) rootView, checkBox, nameText, photoImage, subtitleText);
        }
        // The message names the first missing child in lookup order; for example, a layout missing
        // both photoImage and subtitleText reports photoImage only.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
