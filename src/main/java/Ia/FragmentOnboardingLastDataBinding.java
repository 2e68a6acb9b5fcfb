package Ia;

import android.widget.LinearLayout;
import android.widget.Button;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_onboarding_last_data.xml: the root and the views its users reach by id.
 */
public final class FragmentOnboardingLastDataBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View heightSection;

    @NonNull
    public final View lossXWeekSection;

    @NonNull
    public final View btnContinue;

    @NonNull
    public final View goalWeightSection;

    @NonNull
    public final ImageView heightIcon;

    @NonNull
    public final TextView goalWeightTxt;

    @NonNull
    public final TextView lossXWeekLabel;

    @NonNull
    public final TextView heightTxt;

    @NonNull
    public final ImageView iconGoalWeight;

    @NonNull
    public final ImageView icVelocity;

    @NonNull
    public final View breakfast;

    @NonNull
    public final View morningSnack;

    @NonNull
    public final View lunch;

    @NonNull
    public final View afternoonSnack;

    @NonNull
    public final View dinner;

    @NonNull
    public final Object includedSection;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText newPasswordInput;

    @NonNull
    public final EditText confirmPasswordInput;

    @NonNull
    public final View backButton;

    @NonNull
    public final View closeButton;

    @NonNull
    public final View clearButton;

    @NonNull
    public final View newPasswordToggle;

    @NonNull
    public final View updateButton;

    @NonNull
    public final View actionContainer;

    @NonNull
    public final View actionIcon;

    @NonNull
    public final View addButton;

    @NonNull
    public final View addToSavedLayout;

    @NonNull
    public final TextView caloriesText;

    @NonNull
    public final TextView carbsText;

    @NonNull
    public final View container;

    @NonNull
    public final TextView fatsText;

    @NonNull
    public final View foodList;

    @NonNull
    public final FragmentOnboardingLastDataImageGridBinding imageGrid;

    @NonNull
    public final View mealColorContainer;

    @NonNull
    public final View nameText;

    @NonNull
    public final View preparationTimeText;

    @NonNull
    public final View proteinsText;

    @NonNull
    public final View recipeImage;

    @NonNull
    public final View spaceView;

    @NonNull
    public final View backgroundLayout;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout imageContainer;

    @NonNull
    public final View layout;

    @NonNull
    public final TextView proteinText;

    /**
     * The meal list of the plan configuration (FoodByMealFragment builds it from its root): the five meal rows
     * and the header (held in includedSection as its binding); the labels and the last view are looked up by
     * the screen but not kept; the other views are null there.
     */
    public FragmentOnboardingLastDataBinding(
            @NonNull FrameLayout rootView,
            @NonNull View breakfast,
            @NonNull View morningSnack,
            @NonNull View lunch,
            @NonNull View afternoonSnack,
            @NonNull View dinner,
            @NonNull Object header,
            @NonNull TextView firstLabel,
            @NonNull TextView secondLabel,
            @NonNull TextView thirdLabel,
            @NonNull TextView fourthLabel,
            @NonNull TextView fifthLabel,
            @NonNull View trailingView) {
        this(rootView, null, null, null, null, null, null, null, null, null, null,
                breakfast, morningSnack, lunch, afternoonSnack, dinner, header,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public FragmentOnboardingLastDataBinding(
            @NonNull FrameLayout rootView,
            @NonNull View heightSection,
            @NonNull View lossXWeekSection,
            @NonNull View btnContinue,
            @NonNull View goalWeightSection,
            @NonNull ImageView heightIcon,
            @NonNull TextView goalWeightTxt,
            @NonNull TextView lossXWeekLabel,
            @NonNull TextView heightTxt,
            @NonNull ImageView iconGoalWeight,
            @NonNull ImageView icVelocity,
            @NonNull View breakfast,
            @NonNull View morningSnack,
            @NonNull View lunch,
            @NonNull View afternoonSnack,
            @NonNull View dinner,
            @NonNull Object includedSection,
            @NonNull EditText passwordInput,
            @NonNull EditText newPasswordInput,
            @NonNull EditText confirmPasswordInput,
            @NonNull View backButton,
            @NonNull View closeButton,
            @NonNull View clearButton,
            @NonNull View newPasswordToggle,
            @NonNull View updateButton,
            @NonNull View actionContainer,
            @NonNull View actionIcon,
            @NonNull View addButton,
            @NonNull View addToSavedLayout,
            @NonNull TextView caloriesText,
            @NonNull TextView carbsText,
            @NonNull View container,
            @NonNull TextView fatsText,
            @NonNull View foodList,
            @NonNull FragmentOnboardingLastDataImageGridBinding imageGrid,
            @NonNull View mealColorContainer,
            @NonNull View nameText,
            @NonNull View preparationTimeText,
            @NonNull View proteinsText,
            @NonNull View recipeImage,
            @NonNull View spaceView,
            @NonNull View backgroundLayout,
            @NonNull Button button,
            @NonNull ImageView iconView,
            @NonNull LinearLayout imageContainer,
            @NonNull View layout,
            @NonNull TextView proteinText) {
        this.rootView = rootView;
        this.heightSection = heightSection;
        this.lossXWeekSection = lossXWeekSection;
        this.btnContinue = btnContinue;
        this.goalWeightSection = goalWeightSection;
        this.heightIcon = heightIcon;
        this.goalWeightTxt = goalWeightTxt;
        this.lossXWeekLabel = lossXWeekLabel;
        this.heightTxt = heightTxt;
        this.iconGoalWeight = iconGoalWeight;
        this.icVelocity = icVelocity;
        this.breakfast = breakfast;
        this.morningSnack = morningSnack;
        this.lunch = lunch;
        this.afternoonSnack = afternoonSnack;
        this.dinner = dinner;
        this.includedSection = includedSection;
        this.passwordInput = passwordInput;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.clearButton = clearButton;
        this.newPasswordToggle = newPasswordToggle;
        this.updateButton = updateButton;
        this.actionContainer = actionContainer;
        this.actionIcon = actionIcon;
        this.addButton = addButton;
        this.addToSavedLayout = addToSavedLayout;
        this.caloriesText = caloriesText;
        this.carbsText = carbsText;
        this.container = container;
        this.fatsText = fatsText;
        this.foodList = foodList;
        this.imageGrid = imageGrid;
        this.mealColorContainer = mealColorContainer;
        this.nameText = nameText;
        this.preparationTimeText = preparationTimeText;
        this.proteinsText = proteinsText;
        this.recipeImage = recipeImage;
        this.spaceView = spaceView;
        this.backgroundLayout = backgroundLayout;
        this.button = button;
        this.iconView = iconView;
        this.imageContainer = imageContainer;
        this.layout = layout;
        this.proteinText = proteinText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOnboardingLastDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOnboardingLastDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_last_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentOnboardingLastDataBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.heightSection;
            View heightSection = (View) ViewBindings.findChildViewById(rootView, id);
            if (heightSection == null) {
                break missingId;
            }

            id = R.id.lossXWeekSection;
            View lossXWeekSection = (View) ViewBindings.findChildViewById(rootView, id);
            if (lossXWeekSection == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            View btnContinue = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.goalWeightSection;
            View goalWeightSection = (View) ViewBindings.findChildViewById(rootView, id);
            if (goalWeightSection == null) {
                break missingId;
            }

            id = R.id.heightIcon;
            ImageView heightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (heightIcon == null) {
                break missingId;
            }

            id = R.id.goalWeightTxt;
            TextView goalWeightTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (goalWeightTxt == null) {
                break missingId;
            }

            id = R.id.lossXWeekLabel;
            TextView lossXWeekLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (lossXWeekLabel == null) {
                break missingId;
            }

            id = R.id.heightTxt;
            TextView heightTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (heightTxt == null) {
                break missingId;
            }

            id = R.id.iconGoalWeight;
            ImageView iconGoalWeight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconGoalWeight == null) {
                break missingId;
            }

            id = R.id.icVelocity;
            ImageView icVelocity = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icVelocity == null) {
                break missingId;
            }

            id = R.id.breakfast;
            View breakfast = (View) ViewBindings.findChildViewById(rootView, id);
            if (breakfast == null) {
                break missingId;
            }

            id = R.id.morningSnack;
            View morningSnack = (View) ViewBindings.findChildViewById(rootView, id);
            if (morningSnack == null) {
                break missingId;
            }

            id = R.id.lunch;
            View lunch = (View) ViewBindings.findChildViewById(rootView, id);
            if (lunch == null) {
                break missingId;
            }

            id = R.id.afternoonSnack;
            View afternoonSnack = (View) ViewBindings.findChildViewById(rootView, id);
            if (afternoonSnack == null) {
                break missingId;
            }

            id = R.id.dinner;
            View dinner = (View) ViewBindings.findChildViewById(rootView, id);
            if (dinner == null) {
                break missingId;
            }

            id = R.id.includedSection;
            View includedSection = (View) ViewBindings.findChildViewById(rootView, id);
            if (includedSection == null) {
                break missingId;
            }

            id = R.id.passwordInput;
            EditText passwordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.newPasswordInput;
            EditText newPasswordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (newPasswordInput == null) {
                break missingId;
            }

            id = R.id.confirmPasswordInput;
            EditText confirmPasswordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordInput == null) {
                break missingId;
            }

            id = R.id.backButton;
            View backButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.closeButton;
            View closeButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.clearButton;
            View clearButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.newPasswordToggle;
            View newPasswordToggle = (View) ViewBindings.findChildViewById(rootView, id);
            if (newPasswordToggle == null) {
                break missingId;
            }

            id = R.id.updateButton;
            View updateButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (updateButton == null) {
                break missingId;
            }

            id = R.id.actionContainer;
            View actionContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.actionIcon;
            View actionIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }

            id = R.id.addButton;
            View addButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.addToSavedLayout;
            View addToSavedLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (addToSavedLayout == null) {
                break missingId;
            }

            id = R.id.caloriesText;
            TextView caloriesText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caloriesText == null) {
                break missingId;
            }

            id = R.id.carbsText;
            TextView carbsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (carbsText == null) {
                break missingId;
            }

            id = R.id.container;
            View container = (View) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fatsText;
            TextView fatsText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fatsText == null) {
                break missingId;
            }

            id = R.id.foodList;
            View foodList = (View) ViewBindings.findChildViewById(rootView, id);
            if (foodList == null) {
                break missingId;
            }

            id = R.id.imageGrid;
            View imageGridView = ViewBindings.findChildViewById(rootView, id);
            if (imageGridView == null) {
                break missingId;
            }
            FragmentOnboardingLastDataImageGridBinding imageGrid = FragmentOnboardingLastDataImageGridBinding.bind(imageGridView);

            id = R.id.mealColorContainer;
            View mealColorContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (mealColorContainer == null) {
                break missingId;
            }

            id = R.id.nameText;
            View nameText = (View) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.preparationTimeText;
            View preparationTimeText = (View) ViewBindings.findChildViewById(rootView, id);
            if (preparationTimeText == null) {
                break missingId;
            }

            id = R.id.proteinsText;
            View proteinsText = (View) ViewBindings.findChildViewById(rootView, id);
            if (proteinsText == null) {
                break missingId;
            }

            id = R.id.recipeImage;
            View recipeImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (recipeImage == null) {
                break missingId;
            }

            id = R.id.spaceView;
            View spaceView = (View) ViewBindings.findChildViewById(rootView, id);
            if (spaceView == null) {
                break missingId;
            }

            id = R.id.backgroundLayout;
            View backgroundLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayout == null) {
                break missingId;
            }

            id = R.id.button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.iconView;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.imageContainer;
            LinearLayout imageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.layout;
            View layout = (View) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.proteinText;
            TextView proteinText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (proteinText == null) {
                break missingId;
            }

            return new FragmentOnboardingLastDataBinding((FrameLayout) rootView, heightSection, lossXWeekSection, btnContinue, goalWeightSection, heightIcon, goalWeightTxt, lossXWeekLabel, heightTxt, iconGoalWeight, icVelocity, breakfast, morningSnack, lunch, afternoonSnack, dinner, includedSection, passwordInput, newPasswordInput, confirmPasswordInput, backButton, closeButton, clearButton, newPasswordToggle, updateButton, actionContainer, actionIcon, addButton, addToSavedLayout, caloriesText, carbsText, container, fatsText, foodList, imageGrid, mealColorContainer, nameText, preparationTimeText, proteinsText, recipeImage, spaceView, backgroundLayout, button, iconView, imageContainer, layout, proteinText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
