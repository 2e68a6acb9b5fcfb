/*
 * Binds the fasting_main layout's ConstraintLayout root to 24 named children. bind() walks the ids
 * in a fixed order and stops at the first absent one. Three of the children are included sections
 * (top bar, bottom button and header): bind() first finds each section's container as a plain
 * view, then wraps it in that section's own binding class, whose bind() does its own lookups. The
 * constructor only stores the results. inflate() is the usual way in, and getRoot() returns the
 * tree to place on screen.
 */
package Kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fasting_main.xml: the root and the views its users reach by id.
 */
public final class FastingMainBinding implements ViewBinding {
    /**
     * The view handed to bind(), cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View pgBtnAvailableRecipes;

    @NonNull
    public final Button btnAvailableRecipesQuantity;

    /**
     * A ComposeView, so this view shows Compose content inside the classic view tree.
     */
    @NonNull
    public final ComposeView composeLoading;

    @NonNull
    public final TextView tvTitle;

    /**
     * A nested binding, not a view. Its views are reached through it, and it is built from the
     * child whose id is layoutTopBar.
     */
    @NonNull
    public final FastingMainLayoutTopBarBinding layoutTopBar;

    /**
     * A nested binding, built from the child with id layoutBottomButton.
     */
    @NonNull
    public final FastingMainLayoutBottomButtonBinding layoutBottomButton;

    @NonNull
    public final View spaceBottom;

    @NonNull
    public final View btnContinue;

    @NonNull
    public final View btnInfo;

    @NonNull
    public final View ivAvailableRecipes;

    @NonNull
    public final TextView tvContinue;

    @NonNull
    public final View btnClose;

    /**
     * A nested binding, built from the child with id layoutHeader.
     */
    @NonNull
    public final FastingMainLayoutHeaderBinding layoutHeader;

    @NonNull
    public final View layoutPlannerHeader;

    @NonNull
    public final View viewPlannerHeaderTop;

    @NonNull
    public final View viewPlannerHeaderBottom;

    @NonNull
    public final TextView tvMealName;

    /**
     * Typed as ConstraintLayout, unlike most plain-View fields here, so bind() rejects any other
     * view type under this id.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    /**
     * The list of foods; bind() only finds it and does not attach an adapter.
     */
    @NonNull
    public final RecyclerView rvFoods;

    @NonNull
    public final View divider;

    @NonNull
    public final View layoutRoot;

    @NonNull
    public final TextView tvSyncPlan;

    @NonNull
    public final View layoutSyncPlan;

    @NonNull
    public final View buttonContainer;

    /**
     * Only stores the arguments; bind() has already checked each one, and has built the three
     * nested bindings.
     */
    public FastingMainBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View pgBtnAvailableRecipes,
            @NonNull Button btnAvailableRecipesQuantity,
            @NonNull ComposeView composeLoading,
            @NonNull TextView tvTitle,
            @NonNull FastingMainLayoutTopBarBinding layoutTopBar,
            @NonNull FastingMainLayoutBottomButtonBinding layoutBottomButton,
            @NonNull View spaceBottom,
            @NonNull View btnContinue,
            @NonNull View btnInfo,
            @NonNull View ivAvailableRecipes,
            @NonNull TextView tvContinue,
            @NonNull View btnClose,
            @NonNull FastingMainLayoutHeaderBinding layoutHeader,
            @NonNull View layoutPlannerHeader,
            @NonNull View viewPlannerHeaderTop,
            @NonNull View viewPlannerHeaderBottom,
            @NonNull TextView tvMealName,
            @NonNull ConstraintLayout layoutContent,
            @NonNull RecyclerView rvFoods,
            @NonNull View divider,
            @NonNull View layoutRoot,
            @NonNull TextView tvSyncPlan,
            @NonNull View layoutSyncPlan,
            @NonNull View buttonContainer) {
        this.rootView = rootView;
        this.pgBtnAvailableRecipes = pgBtnAvailableRecipes;
        this.btnAvailableRecipesQuantity = btnAvailableRecipesQuantity;
        this.composeLoading = composeLoading;
        this.tvTitle = tvTitle;
        this.layoutTopBar = layoutTopBar;
        this.layoutBottomButton = layoutBottomButton;
        this.spaceBottom = spaceBottom;
        this.btnContinue = btnContinue;
        this.btnInfo = btnInfo;
        this.ivAvailableRecipes = ivAvailableRecipes;
        this.tvContinue = tvContinue;
        this.btnClose = btnClose;
        this.layoutHeader = layoutHeader;
        this.layoutPlannerHeader = layoutPlannerHeader;
        this.viewPlannerHeaderTop = viewPlannerHeaderTop;
        this.viewPlannerHeaderBottom = viewPlannerHeaderBottom;
        this.tvMealName = tvMealName;
        this.layoutContent = layoutContent;
        this.rvFoods = rvFoods;
        this.divider = divider;
        this.layoutRoot = layoutRoot;
        this.tvSyncPlan = tvSyncPlan;
        this.layoutSyncPlan = layoutSyncPlan;
        this.buttonContainer = buttonContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Gives a detached root without parent layout params.
     */
    @NonNull
    public static FastingMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FastingMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so bind() gets the inflated root itself.
        View root = inflater.inflate(R.layout.fasting_main, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FastingMainBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the first child not found.
        int id;
        // Any failed lookup jumps past the return to the throw after this block.
        missingId: {
            id = R.id.pgBtnAvailableRecipes;
            // The lookup searches below rootView; the cast to View accepts any type under this id.
            View pgBtnAvailableRecipes = (View) ViewBindings.findChildViewById(rootView, id);
            if (pgBtnAvailableRecipes == null) {
                break missingId;
            }

            id = R.id.btnAvailableRecipesQuantity;
            Button btnAvailableRecipesQuantity = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAvailableRecipesQuantity == null) {
                break missingId;
            }

            id = R.id.composeLoading;
            ComposeView composeLoading = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeLoading == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.layoutTopBar;
            // Found as a plain View first, so an absent container takes the same missing-id path
            // as every other child.
            View layoutTopBarView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTopBarView == null) {
                break missingId;
            }
            // Any exception thrown by the nested bind() propagates out of this bind() unchanged,
            // instead of reaching the missing-id message below.
            FastingMainLayoutTopBarBinding layoutTopBar = FastingMainLayoutTopBarBinding.bind(layoutTopBarView);

            id = R.id.layoutBottomButton;
            View layoutBottomButtonView = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottomButtonView == null) {
                break missingId;
            }
            // Built the same way as the top bar: the container is checked first, then bound.
            FastingMainLayoutBottomButtonBinding layoutBottomButton = FastingMainLayoutBottomButtonBinding.bind(layoutBottomButtonView);

            id = R.id.spaceBottom;
            View spaceBottom = (View) ViewBindings.findChildViewById(rootView, id);
            if (spaceBottom == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            View btnContinue = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnInfo;
            View btnInfo = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnInfo == null) {
                break missingId;
            }

            id = R.id.ivAvailableRecipes;
            View ivAvailableRecipes = (View) ViewBindings.findChildViewById(rootView, id);
            if (ivAvailableRecipes == null) {
                break missingId;
            }

            id = R.id.tvContinue;
            TextView tvContinue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContinue == null) {
                break missingId;
            }

            id = R.id.btnClose;
            View btnClose = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            View layoutHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderView == null) {
                break missingId;
            }
            // Header container, bound the same way once it is found.
            FastingMainLayoutHeaderBinding layoutHeader = FastingMainLayoutHeaderBinding.bind(layoutHeaderView);

            id = R.id.layoutPlannerHeader;
            View layoutPlannerHeader = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutPlannerHeader == null) {
                break missingId;
            }

            id = R.id.viewPlannerHeaderTop;
            View viewPlannerHeaderTop = (View) ViewBindings.findChildViewById(rootView, id);
            if (viewPlannerHeaderTop == null) {
                break missingId;
            }

            id = R.id.viewPlannerHeaderBottom;
            View viewPlannerHeaderBottom = (View) ViewBindings.findChildViewById(rootView, id);
            if (viewPlannerHeaderBottom == null) {
                break missingId;
            }

            id = R.id.tvMealName;
            TextView tvMealName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMealName == null) {
                break missingId;
            }

            id = R.id.layoutContent;
            // A view under this id that is not a ConstraintLayout throws ClassCastException here,
            // not the missing-view error.
            ConstraintLayout layoutContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.rvFoods;
            // Requires a RecyclerView under this id.
            RecyclerView rvFoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvFoods == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = (View) ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.layoutRoot;
            View layoutRoot = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.tvSyncPlan;
            TextView tvSyncPlan = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSyncPlan == null) {
                break missingId;
            }

            id = R.id.layoutSyncPlan;
            View layoutSyncPlan = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutSyncPlan == null) {
                break missingId;
            }
            id = R.id.buttonContainer;
            View buttonContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameter list. Many parameters share
            // the type View, so two swapped views would still compile.
            return new FastingMainBinding((ConstraintLayout) rootView, pgBtnAvailableRecipes, btnAvailableRecipesQuantity, composeLoading, tvTitle, layoutTopBar, layoutBottomButton, spaceBottom, btnContinue, btnInfo, ivAvailableRecipes, tvContinue, btnClose, layoutHeader, layoutPlannerHeader, viewPlannerHeaderTop, viewPlannerHeaderBottom, tvMealName, layoutContent, rvFoods, divider, layoutRoot, tvSyncPlan, layoutSyncPlan, buttonContainer);
        }
        // id still holds the last id assigned, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the absent child as a NullPointerException whose message carries the id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
