/*
 * Binds a ConstraintLayout-rooted paywall layout that includes two sub-layouts plus seven directly
 * referenced views, one of them a ComposeView. bind finds each include's root by its id and hands
 * it to that include's own bind, so the nested bindings are built inside the outer lookup
 * sequence. Lookups run in field order and stop at the first missing id. The constructor runs only
 * after every lookup and nested bind succeeds.
 */
package com.dalrivo.technologies.Draleto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_paywall_switch_one_year_cancelling.xml: the root and the views its users reach by id.
 */
public final class FragmentPaywallSwitchOneYearCancellingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding, not a view; its getRoot is the view found under R.id.loadingHolder.
     */
    @NonNull
    public final FragmentPaywallSwitchOneYearCancellingLoadingHolderBinding loadingHolder;

    @NonNull
    public final View primaryButton;

    /**
     * Built the same way as loadingHolder, from the view under R.id.includeHolder.
     */
    @NonNull
    public final FragmentPaywallSwitchOneYearCancellingIncludeHolderBinding includeHolder;

    @NonNull
    public final View scrollView;

    @NonNull
    public final TextView textView37;

    /** The old monthly price (struck through after its label), in the scroll view. */
    @NonNull
    public final TextView oneMonthPriceText;

    /** The annual plan's price per month. */
    @NonNull
    public final TextView monthlyPriceText;

    /** The annual plan's price. */
    @NonNull
    public final TextView annualPriceText;

    /** The compose part of the offer. */
    @NonNull
    public final ComposeView composeView;

    /**
     * Takes the nested bindings already built; it does not bind or inflate them.
     */
    public FragmentPaywallSwitchOneYearCancellingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FragmentPaywallSwitchOneYearCancellingLoadingHolderBinding loadingHolder,
            @NonNull View primaryButton,
            @NonNull FragmentPaywallSwitchOneYearCancellingIncludeHolderBinding includeHolder,
            @NonNull View scrollView,
            @NonNull TextView textView37,
            @NonNull TextView oneMonthPriceText,
            @NonNull TextView monthlyPriceText,
            @NonNull TextView annualPriceText,
            @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.loadingHolder = loadingHolder;
        this.primaryButton = primaryButton;
        this.includeHolder = includeHolder;
        this.scrollView = scrollView;
        this.textView37 = textView37;
        this.oneMonthPriceText = oneMonthPriceText;
        this.monthlyPriceText = monthlyPriceText;
        this.annualPriceText = annualPriceText;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaywallSwitchOneYearCancellingBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached tree whose root layout params are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaywallSwitchOneYearCancellingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the call returns the layout root for bind, not parent.
        View root = inflater.inflate(R.layout.fragment_paywall_switch_one_year_cancelling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentPaywallSwitchOneYearCancellingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The found view is treated as the nested layout's root: its bind casts it to
            // LinearLayout and searches below it for contentGroup.
            id = R.id.loadingHolder;
            View loadingHolderView = ViewBindings.findChildViewById(rootView, id);
            if (loadingHolderView == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException if contentGroup is absent. That
            // exception leaves this method directly, so the message names contentGroup, not an id
            // from this layout.
            FragmentPaywallSwitchOneYearCancellingLoadingHolderBinding loadingHolder = FragmentPaywallSwitchOneYearCancellingLoadingHolderBinding.bind(loadingHolderView);

            id = R.id.primaryButton;
            View primaryButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.includeHolder;
            View includeHolderView = ViewBindings.findChildViewById(rootView, id);
            if (includeHolderView == null) {
                break missingId;
            }
            // As above, a missing container inside the include escapes from here with the
            // include's message.
            FragmentPaywallSwitchOneYearCancellingIncludeHolderBinding includeHolder = FragmentPaywallSwitchOneYearCancellingIncludeHolderBinding.bind(includeHolderView);

            id = R.id.scrollView;
            View scrollView = (View) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.textView37;
            TextView textView37 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView37 == null) {
                break missingId;
            }

            id = R.id.oneMonthPriceText;
            TextView oneMonthPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (oneMonthPriceText == null) {
                break missingId;
            }
            id = R.id.monthlyPriceText;
            TextView monthlyPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (monthlyPriceText == null) {
                break missingId;
            }
            id = R.id.annualPriceText;
            TextView annualPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (annualPriceText == null) {
                break missingId;
            }
            id = R.id.composeView;
            // A view under this id of another type throws ClassCastException here rather than
            // taking the missing-id path.
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // Argument order must match the constructor's. oneMonthPriceText, monthlyPriceText and
            // annualPriceText are all TextView, so swapping them would compile but bind the wrong
            // views.
            return new FragmentPaywallSwitchOneYearCancellingBinding((ConstraintLayout) rootView, loadingHolder, primaryButton, includeHolder, scrollView, textView37,
                    oneMonthPriceText, monthlyPriceText, annualPriceText, composeView);
        }
        // Reached only by a break, so id names this layout's missing view; failures inside either
        // nested bind never get here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
