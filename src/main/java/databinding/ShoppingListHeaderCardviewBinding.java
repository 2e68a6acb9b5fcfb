/*
 * Holds the nine views of the shopping list header layout, including the root, so callers reach
 * them as fields. The inflate overloads build the tree and pass its root to bind, which finds each
 * child by id in the order the fields are declared and constructs the binding only once all eight
 * children exist. The first id that cannot be found ends the lookups, and its resource name goes
 * into a NullPointerException.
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
 * View binding for layout/shopping_list_header_cardview.xml (the shopping list's header row): the
 * raw-weight banner, the start and end date fields with their layouts, the info icon and the
 * plan-sync banner with its text.
 */
public final class ShoppingListHeaderCardviewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View rawWeightBanner;

    @NonNull
    public final View startDateLayout;

    @NonNull
    public final EditText startDateInput;

    @NonNull
    public final View endDateLayout;

    @NonNull
    public final EditText endDateInput;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final View syncLayout;

    @NonNull
    public final TextView syncText;

    public ShoppingListHeaderCardviewBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View rawWeightBanner,
            @NonNull View startDateLayout,
            @NonNull EditText startDateInput,
            @NonNull View endDateLayout,
            @NonNull EditText endDateInput,
            @NonNull ImageView infoIcon,
            @NonNull View syncLayout,
            @NonNull TextView syncText) {
        this.rootView = rootView;
        this.rawWeightBanner = rawWeightBanner;
        this.startDateLayout = startDateLayout;
        this.startDateInput = startDateInput;
        this.endDateLayout = endDateLayout;
        this.endDateInput = endDateInput;
        this.infoIcon = infoIcon;
        this.syncLayout = syncLayout;
        this.syncText = syncText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShoppingListHeaderCardviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShoppingListHeaderCardviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is returned unattached and added to the parent only when asked, so bind always
        // receives the layout's own root view, whichever way the caller inflates.
        View root = inflater.inflate(R.layout.shopping_list_header_cardview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ShoppingListHeaderCardviewBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so that a break leaves in id the id that was being
        // looked up; the message built after the block depends on that.
        int id;
        missingId: {
            id = R.id.rawWeightBanner;
            // findChildViewById is generic, so each result is assigned to its declared type
            // without a written cast; a view of a different type under one of these ids would fail
            // with a ClassCastException right here.
            View rawWeightBanner = ViewBindings.findChildViewById(rootView, id);
            if (rawWeightBanner == null) {
                break missingId;
            }
            id = R.id.startDateLayout;
            View startDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (startDateLayout == null) {
                break missingId;
            }
            id = R.id.startDateInput;
            // The date input must be an EditText: a view of another type with this id fails at
            // this assignment, before any later lookup runs.
            EditText startDateInput = ViewBindings.findChildViewById(rootView, id);
            if (startDateInput == null) {
                break missingId;
            }
            id = R.id.endDateLayout;
            View endDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (endDateLayout == null) {
                break missingId;
            }
            id = R.id.endDateInput;
            EditText endDateInput = ViewBindings.findChildViewById(rootView, id);
            if (endDateInput == null) {
                break missingId;
            }
            id = R.id.infoIcon;
            // The info icon is required like the rest; a layout without it stops bind here and
            // never reaches the sync lookups below.
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }
            id = R.id.syncLayout;
            View syncLayout = ViewBindings.findChildViewById(rootView, id);
            if (syncLayout == null) {
                break missingId;
            }
            id = R.id.syncText;
            TextView syncText = ViewBindings.findChildViewById(rootView, id);
            if (syncText == null) {
                break missingId;
            }
            // Reached only if all eight children were found; the root itself must also be a
            // ConstraintLayout, or the cast throws.
            return new ShoppingListHeaderCardviewBinding((ConstraintLayout) rootView, rawWeightBanner, startDateLayout, startDateInput, endDateLayout, endDateInput, infoIcon, syncLayout, syncText);
        }
        // id still holds the failing lookup's id here; if syncText were the missing view, the
        // message would carry the resource name of R.id.syncText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
