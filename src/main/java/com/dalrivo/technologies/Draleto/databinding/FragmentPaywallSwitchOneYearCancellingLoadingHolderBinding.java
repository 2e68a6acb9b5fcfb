/*
 * Binds a LinearLayout-rooted layout with a single required child, contentGroup. inflate creates
 * the tree and bind checks for that child, and an enclosing binding can call bind on a view it has
 * already located.
 */
package com.dalrivo.technologies.Draleto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_paywall_switch_one_year_cancelling_loading_holder.xml: the root and the views its users reach by id.
 */
public final class FragmentPaywallSwitchOneYearCancellingLoadingHolderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Held as View; typed access needs a cast by the caller.
     */
    @NonNull
    public final View contentGroup;

    public FragmentPaywallSwitchOneYearCancellingLoadingHolderBinding(
            @NonNull LinearLayout rootView,
            @NonNull View contentGroup) {
        this.rootView = rootView;
        this.contentGroup = contentGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaywallSwitchOneYearCancellingLoadingHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: there is no parent, so nothing is added and the root's layout params
        // stay unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPaywallSwitchOneYearCancellingLoadingHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_paywall_switch_one_year_cancelling_loading_holder, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentPaywallSwitchOneYearCancellingLoadingHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.contentGroup;
            // Only descendants of rootView are searched, so contentGroup cannot be the root
            // itself.
            View contentGroup = (View) ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            return new FragmentPaywallSwitchOneYearCancellingLoadingHolderBinding((LinearLayout) rootView, contentGroup);
        }
        // With a single lookup, the message always names contentGroup; getResourceName throws
        // NotFoundException if the id has no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
