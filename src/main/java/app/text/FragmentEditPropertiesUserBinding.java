/*
 * Turns the edit-properties layout into one holder of its views: both inflate methods build the
 * view tree and pass its root to bind, which finds five child views by id and stores them with the
 * root in final fields. Callers either inflate through the static methods or bind a root inflated
 * elsewhere, and getRoot hands that root back.
 */
package app.text;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_edit_properties_user.xml: the root and the views its users reach by id.
 */
public final class FragmentEditPropertiesUserBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View layoutName;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final View layoutDescription;

    @NonNull
    public final EditText descriptionInput;

    @NonNull
    public final View progressBar;

    public FragmentEditPropertiesUserBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View layoutName,
            @NonNull EditText nameInput,
            @NonNull View layoutDescription,
            @NonNull EditText descriptionInput,
            @NonNull View progressBar) {
        this.rootView = rootView;
        this.layoutName = layoutName;
        this.nameInput = nameInput;
        this.layoutDescription = layoutDescription;
        this.descriptionInput = descriptionInput;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditPropertiesUserBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout parameters are not resolved against any container, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditPropertiesUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach, because attaching makes it return the parent
        // instead of the layout's own root, and bind needs that root.
        View root = inflater.inflate(R.layout.fragment_edit_properties_user, parent, false);
        // Passing true needs a non-null parent, since the root is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentEditPropertiesUserBinding bind(@NonNull View rootView) {
        // id always holds the id tried last, so after any break it names the view that was
        // missing.
        int id;
        missingId: {
            id = R.id.layoutName;
            View layoutName = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutName == null) {
                break missingId;
            }

            id = R.id.nameInput;
            EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.layoutDescription;
            View layoutDescription = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutDescription == null) {
                break missingId;
            }

            id = R.id.descriptionInput;
            EditText descriptionInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (descriptionInput == null) {
                break missingId;
            }
            id = R.id.progressBar;
            View progressBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout; a root of another type throws
            // ClassCastException at this cast.
            return new FragmentEditPropertiesUserBinding((ConstraintLayout) rootView, layoutName, nameInput, layoutDescription, descriptionInput, progressBar);
        }
        // getResourceName gives the id's full "package:type/name" form, which is readable in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
