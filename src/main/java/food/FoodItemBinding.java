/*
 * Holds the views of a layout in one of three forms, each filled by its own constructor: the named
 * form that bind fills from food_item.xml, the row form that the two-argument inflate fills from
 * food_list_row.xml, and the positional form built from a root and seven untyped slots. Each
 * constructor leaves the fields of the other forms null, so a caller must know which form it holds
 * before reading a field. The row form runs the named constructor first with nulls and then sets
 * its six row views, and root is set in every form.
 */
package food;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/food_item.xml: the root and the views its users reach by id.
 */
public final class FoodItemBinding implements ViewBinding {
    /**
     * Holds the layout's top view only when it is a ConstraintLayout. The positional form leaves
     * it null for any other root, while root keeps the view either way.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * This field and the thirteen below it, down to titleText, are set only in the named form.
     * They are null in the row and positional forms despite the annotation.
     */
    @NonNull
    public final Button continueButton;

    @NonNull
    public final View foodsRecyclerView;

    @NonNull
    public final View scrollView;

    @NonNull
    public final View backButton;

    @NonNull
    public final View toggleNewPassword;

    @NonNull
    public final EditText newPasswordInput;

    @NonNull
    public final View toggleConfirmPassword;

    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final View submitButton;

    @NonNull
    public final View coordinatorLayout;

    @NonNull
    public final View helpButton;

    @NonNull
    public final View passwordInput;

    @NonNull
    public final View passwordLayout;

    @NonNull
    public final View titleText;

    /**
     * Stores the views as given, without null checks. bind only calls it after every lookup
     * succeeded.
     */
    public FoodItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button continueButton,
            @NonNull View foodsRecyclerView,
            @NonNull View scrollView,
            @NonNull View backButton,
            @NonNull View toggleNewPassword,
            @NonNull EditText newPasswordInput,
            @NonNull View toggleConfirmPassword,
            @NonNull EditText confirmPasswordInput,
            @NonNull View submitButton,
            @NonNull View coordinatorLayout,
            @NonNull View helpButton,
            @NonNull View passwordInput,
            @NonNull View passwordLayout,
            @NonNull View titleText) {
        this.rootView = rootView;
        this.continueButton = continueButton;
        this.foodsRecyclerView = foodsRecyclerView;
        this.scrollView = scrollView;
        this.backButton = backButton;
        this.toggleNewPassword = toggleNewPassword;
        this.newPasswordInput = newPasswordInput;
        this.toggleConfirmPassword = toggleConfirmPassword;
        this.confirmPasswordInput = confirmPasswordInput;
        this.submitButton = submitButton;
        this.coordinatorLayout = coordinatorLayout;
        this.helpButton = helpButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.titleText = titleText;

        // root and the seven slots are final, so this constructor must assign each of them exactly
        // once. The row form relies on this through its this(...) call.
        this.root = rootView;
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.fifth = null;
        this.sixth = null;
        this.seventh = null;
    }

    /** The food list row (layout/food_list_row.xml); null in the other forms. */
    @Nullable
    public View nameView;

    @Nullable
    public View brandView;

    @Nullable
    public View portionView;

    @Nullable
    public View iconView;

    @Nullable
    public View caloriesView;

    @Nullable
    public View separatorView;

    /**
     * The food list row form (FoodListAdapter): name, brand, portion, icon, energy and the
     * separator under the row; the views of the password form are null in it.
     */
    public FoodItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View nameView,
            @NonNull View brandView,
            @NonNull View portionView,
            @NonNull View iconView,
            @NonNull View caloriesView,
            @NonNull View separatorView) {
        // Passes null for all fourteen named views so the final fields get their single assignment
        // there. The row views are not final and are set afterwards.
        this(rootView, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        this.nameView = nameView;
        this.brandView = brandView;
        this.portionView = portionView;
        this.iconView = iconView;
        this.caloriesView = caloriesView;
        this.separatorView = separatorView;
    }

    /** Inflates a food list row (layout/food_list_row.xml) for [parent], not attached to it. */
    @NonNull
    public static FoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Inflates without attaching, so parent only supplies layout params and the caller is left
        // to attach the row.
        View root = inflater.inflate(R.layout.food_list_row, parent, false);
        // The lookup order follows this array and views[i] keeps the same index, so views[0] is
        // the name and views[5] the separator in the constructor call below.
        int[] ids = {R.id.nameView, R.id.brandView, R.id.portionView, R.id.iconView, R.id.caloriesView, R.id.separatorView};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // The first missing id stops the loop. For example, with name, brand and portion found
            // but the icon missing, the message names the icon's resource and the last two ids are
            // never looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Casts the row's root to ConstraintLayout, so a food_list_row root of any other type
        // throws ClassCastException.
        return new FoodItemBinding((ConstraintLayout) root, views[0], views[1], views[2], views[3], views[4], views[5]);
    }

    /**
     * The root of the binding in every form: rootView in the named form, the row's root (whatever
     * its type) in the positional form RecipesAdapter builds.
     */
    @NonNull
    public final View root;

    /**
     * The positional form RecipesAdapter builds by hand for its rows: the views in the order the
     * adapter looks them up (first ... seventh); null in the named form.
     */
    @Nullable
    public final Object first;

    @Nullable
    public final Object second;

    @Nullable
    public final Object third;

    @Nullable
    public final Object fourth;

    @Nullable
    public final Object fifth;

    @Nullable
    public final Object sixth;

    @Nullable
    public final Object seventh;

    /**
     * Stores the seven slots as given, any of which may be null, and leaves every named field
     * null.
     */
    public FoodItemBinding(
            @NonNull View root,
            @Nullable Object first,
            @Nullable Object second,
            @Nullable Object third,
            @Nullable Object fourth,
            @Nullable Object fifth,
            @Nullable Object sixth,
            @Nullable Object seventh) {
        // Any root that is not a ConstraintLayout leaves rootView null, so getRoot returns null
        // for it, while root still keeps the view.
        this.rootView = root instanceof ConstraintLayout ? (ConstraintLayout) root : null;
        this.continueButton = null;
        this.foodsRecyclerView = null;
        this.scrollView = null;
        this.backButton = null;
        this.toggleNewPassword = null;
        this.newPasswordInput = null;
        this.toggleConfirmPassword = null;
        this.confirmPasswordInput = null;
        this.submitButton = null;
        this.coordinatorLayout = null;
        this.helpButton = null;
        this.passwordInput = null;
        this.passwordLayout = null;
        this.titleText = null;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FoodItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FoodItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached and adds the view afterwards, so parent's layout params still
        // apply when attachToParent is false. When it is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.food_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A food_item.xml missing any required id throws here rather than returning a partial
        // binding.
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FoodItemBinding bind(@NonNull View rootView) {
        // id always holds the view currently being looked up, so after a break it names exactly
        // the missing view for the message below.
        int id;
        // Each failed lookup breaks out of this labelled block, and the return inside it runs only
        // when all fourteen succeed.
        missingId: {
            // Views are looked up in declaration order. If continueButton is found but
            // foodsRecyclerView is not, the message names foodsRecyclerView and the later twelve
            // are never searched.
            id = R.id.continueButton;
            Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.foodsRecyclerView;
            View foodsRecyclerView = (View) ViewBindings.findChildViewById(rootView, id);
            if (foodsRecyclerView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            View scrollView = (View) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.backButton;
            View backButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.toggleNewPassword;
            View toggleNewPassword = (View) ViewBindings.findChildViewById(rootView, id);
            if (toggleNewPassword == null) {
                break missingId;
            }

            id = R.id.newPasswordInput;
            // The EditText cast happens at lookup, so a view of another type under this id throws
            // ClassCastException instead of the missing-view exception.
            EditText newPasswordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInput == null) {
                break missingId;
            }

            id = R.id.toggleConfirmPassword;
            View toggleConfirmPassword = (View) ViewBindings.findChildViewById(rootView, id);
            if (toggleConfirmPassword == null) {
                break missingId;
            }

            id = R.id.confirmPasswordInput;
            EditText confirmPasswordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordInput == null) {
                break missingId;
            }

            id = R.id.submitButton;
            View submitButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            View coordinatorLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.helpButton;
            View helpButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (helpButton == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            View passwordInput = (View) ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.passwordLayout;
            View passwordLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            View titleText = (View) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast also requires the layout's top view to be a ConstraintLayout.
            return new FoodItemBinding((ConstraintLayout) rootView, continueButton, foodsRecyclerView, scrollView, backButton, toggleNewPassword, newPasswordInput, toggleConfirmPassword, confirmPasswordInput, submitButton, coordinatorLayout, helpButton, passwordInput, passwordLayout, titleText);
        }
        // getResourceName gives the full package:type/entry name, which the message then carries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
