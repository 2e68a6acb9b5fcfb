/*
 * Binds one shopping list row: a ConstraintLayout root with an icon image, a check box, a name
 * text, a photo image and a subtitle text. The inflate overloads lead to bind. bind looks the five
 * views up by id in field order and builds the binding only when all are found. The first missing
 * id ends the search with a NullPointerException that names it. The fields are typed, so a view of
 * the wrong class fails while binding, not later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/f_shopping_list_item.xml (one product of the shopping list): the section
 * icon, the bought check box, the name, the picture and the amount text.
 */
public final class FShoppingListItemBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to ConstraintLayout, so another root type fails
     * with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final TextView subtitleText;

    public FShoppingListItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage,
            @NonNull CheckBox checkBox,
            @NonNull TextView nameText,
            @NonNull ImageView photoImage,
            @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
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
    public static FShoppingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are ignored, and the row is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FShoppingListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so root is the row's own view, not parent. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.f_shopping_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FShoppingListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its id before searching, so the throw below names the first view not
        // found. findChildViewById is generic, so each assignment checks the view's class and
        // throws a ClassCastException on a mismatch.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.photoImage;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            // Reached only when all five views were found with matching types.
            return new FShoppingListItemBinding((ConstraintLayout) rootView, iconImage, checkBox, nameText, photoImage, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
