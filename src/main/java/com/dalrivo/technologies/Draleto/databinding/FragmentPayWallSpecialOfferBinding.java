/*
 * Binds a ConstraintLayout-rooted paywall layout to ten required descendants: six TextViews and
 * four views kept as plain View. inflate builds the tree and calls bind. bind resolves the ids in
 * the order progressBar, cancelText, primaryButton, discountText, priceByMonthText, priceText,
 * leftLabel, rightLabel, comebackPremiumContador, titleView, and constructs the binding only when
 * all ten exist.
 */
package com.dalrivo.technologies.Draleto.databinding;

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
 * View binding for layout/fragment_pay_wall_special_offer.xml: the root and the views its users reach by id.
 */
public final class FragmentPayWallSpecialOfferBinding implements ViewBinding {
    /**
     * Root typed ConstraintLayout. bind casts the inflated root to it, so a layout whose top
     * element is another ViewGroup fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * progressBar, cancelText, primaryButton and titleView are typed View, so anything beyond View
     * methods needs a cast by the caller.
     */
    @NonNull
    public final View progressBar;

    @NonNull
    public final View cancelText;

    @NonNull
    public final View primaryButton;

    /**
     * For these TextView fields, bind casts each found view, so the layout must declare a TextView
     * or subclass under each of these ids.
     */
    @NonNull
    public final TextView discountText;

    @NonNull
    public final TextView priceByMonthText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView leftLabel;

    @NonNull
    public final TextView rightLabel;

    @NonNull
    public final TextView comebackPremiumContador;

    @NonNull
    public final View titleView;

    /**
     * Stores the eleven references as given and runs no lookups, so a caller using it directly is
     * responsible for passing non-null views.
     */
    public FragmentPayWallSpecialOfferBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View progressBar,
            @NonNull View cancelText,
            @NonNull View primaryButton,
            @NonNull TextView discountText,
            @NonNull TextView priceByMonthText,
            @NonNull TextView priceText,
            @NonNull TextView leftLabel,
            @NonNull TextView rightLabel,
            @NonNull TextView comebackPremiumContador,
            @NonNull View titleView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.cancelText = cancelText;
        this.primaryButton = primaryButton;
        this.discountText = discountText;
        this.priceByMonthText = priceByMonthText;
        this.priceText = priceText;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.comebackPremiumContador = comebackPremiumContador;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayWallSpecialOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPayWallSpecialOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attaching, because LayoutInflater with attachToRoot true
        // returns parent, and bind must receive the layout's own root.
        View root = inflater.inflate(R.layout.fragment_pay_wall_special_offer, parent, false);
        if (attachToParent) {
            // Needs a non-null parent; attachToParent true with a null parent throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentPayWallSpecialOfferBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progressBar;
            // The (View) cast only fixes the generic type; it cannot fail for a found view.
            View progressBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.cancelText;
            View cancelText = (View) ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            View primaryButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.discountText;
            // Here the cast is real: a found view that is not a TextView throws ClassCastException
            // instead of breaking out.
            TextView discountText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountText == null) {
                break missingId;
            }

            id = R.id.priceByMonthText;
            TextView priceByMonthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceByMonthText == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.leftLabel;
            TextView leftLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (leftLabel == null) {
                break missingId;
            }

            id = R.id.rightLabel;
            TextView rightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rightLabel == null) {
                break missingId;
            }
            id = R.id.comebackPremiumContador;
            TextView comebackPremiumContador = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (comebackPremiumContador == null) {
                break missingId;
            }
            id = R.id.titleView;
            View titleView = (View) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            return new FragmentPayWallSpecialOfferBinding((ConstraintLayout) rootView, progressBar, cancelText, primaryButton, discountText, priceByMonthText, priceText, leftLabel, rightLabel, comebackPremiumContador, titleView);
        }
        // If, say, cancelText is absent, progressBar has already been found and id holds
        // R.id.cancelText, so getResourceName yields cancelText's full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
