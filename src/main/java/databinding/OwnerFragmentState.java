/*
 * Binds the meal-plan builder's final-step layout. inflate builds the view tree and passes its
 * root to bind, which finds the header image, the title text and two buttons by id and hands them
 * with the root to the constructor. Only the three-argument inflate exists here, so callers must
 * always give a parent choice and an attach flag. A missing id makes bind throw a
 * NullPointerException that names it.
 */
package databinding;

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
 * View binding for layout/fragment_meal_plan_builder_all_setup.xml (the meal-plan builder's last
 * step): the root and the views its fragment reaches by id.
 */
public final class OwnerFragmentState implements ViewBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so the layout's root must be that class
     * or a subclass.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View headerImage;

    /**
     * The only typed child here; the view with id titleText must be a TextView, or the assignment
     * in bind fails.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final View primaryButton;

    @NonNull
    public final View secondaryButton;

    /**
     * Stores the views as given without checking them; bind has already rejected nulls.
     */
    public OwnerFragmentState(
            @NonNull ConstraintLayout rootView,
            @NonNull View headerImage,
            @NonNull TextView titleText,
            @NonNull View primaryButton,
            @NonNull View secondaryButton) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false and adds the root by hand, so bind always gets the layout's
     * own root. attachToParent true needs a non-null parent, or addView throws
     * NullPointerException.
     */
    @NonNull
    public static OwnerFragmentState inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_meal_plan_builder_all_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static OwnerFragmentState bind(@NonNull View rootView) {
        // Last id tried, kept so the throw below can name the missing view.
        int id;
        missingId: {
            id = R.id.headerImage;
            View headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.primaryButton;
            View primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            View secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }
            // Reached only if all four lookups succeeded; the cast needs the root to be a
            // ConstraintLayout.
            return new OwnerFragmentState((ConstraintLayout) rootView, headerImage, titleText, primaryButton, secondaryButton);
        }
        // Resolves the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
