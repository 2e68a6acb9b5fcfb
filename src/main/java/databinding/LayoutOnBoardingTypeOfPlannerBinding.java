/*
 * Holds the views of layout_on_boarding_type_of_planner under a ConstraintLayout root: three
 * layout views, two text views, two ImageViews and continueButton. inflate builds the tree and
 * calls bind. bind looks up the eight ids in a fixed order inside a labeled block and either
 * constructs the binding or throws with the name of the first missing id. Only imageFirst and
 * imageSecond are typed as ImageView. For the other six views, bind checks that the id exists but
 * not the view's class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/layout_on_boarding_type_of_planner.xml: the root and the views its users reach by id.
 */
public final class LayoutOnBoardingTypeOfPlannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View layoutThird;

    @NonNull
    public final View textSecond;

    @NonNull
    public final View textFirst;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final View layoutSecond;

    @NonNull
    public final View layoutFirst;

    @NonNull
    public final View continueButton;

    /**
     * Public, and it stores each view as given. The parameters follow the field order and bind's
     * lookup order. Six of them share the View type, so swapping two of those still compiles but
     * stores each view under the other's field.
     */
    public LayoutOnBoardingTypeOfPlannerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View layoutThird,
            @NonNull View textSecond,
            @NonNull View textFirst,
            @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond,
            @NonNull View layoutSecond,
            @NonNull View layoutFirst,
            @NonNull View continueButton) {
        this.rootView = rootView;
        this.layoutThird = layoutThird;
        this.textSecond = textSecond;
        this.textFirst = textFirst;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.layoutSecond = layoutSecond;
        this.layoutFirst = layoutFirst;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOnBoardingTypeOfPlannerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout params declared on the XML root are ignored, and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOnBoardingTypeOfPlannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the layout's own root comes back for bind.
        View root = inflater.inflate(R.layout.layout_on_boarding_type_of_planner, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static LayoutOnBoardingTypeOfPlannerBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the eight lookups, so after a break it names the failed
        // one.
        int id;
        missingId: {
            id = R.id.layoutThird;
            View layoutThird = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutThird == null) {
                break missingId;
            }

            id = R.id.textSecond;
            View textSecond = (View) ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.textFirst;
            View textFirst = (View) ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.imageFirst;
            // The cast throws ClassCastException if the view with this id is not an ImageView.
            // That fails before the missing-id check; imageSecond below works the same way.
            ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.imageSecond;
            ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.layoutSecond;
            View layoutSecond = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutSecond == null) {
                break missingId;
            }

            id = R.id.layoutFirst;
            View layoutFirst = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutFirst == null) {
                break missingId;
            }

            id = R.id.continueButton;
            View continueButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. The arguments follow the constructor's
            // parameter order, which the types only partly enforce.
            return new LayoutOnBoardingTypeOfPlannerBinding((ConstraintLayout) rootView, layoutThird, textSecond, textFirst, imageFirst, imageSecond, layoutSecond, layoutFirst, continueButton);
        }
        // Reached only through a break. For example, if continueButton is absent, the seven views
        // found before it are dropped and the message names continueButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
