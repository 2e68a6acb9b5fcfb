/*
 * Turns the main screen's layout into typed references to its root and three child views. The
 * inflate methods build the view tree and pass its root to bind, which looks up the nav host, the
 * bottom navigation and the compose view by id. It builds the binding only once all three are
 * found, and otherwise throws with the missing id's resource name.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivo.technologies.Draleto.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding for layout/activity_menu.xml, the main screen: the nav host with the tabs, the
 * bottom navigation and the compose view of the menu sheet.
 */
public final class ActivityMenuBinding implements ViewBinding {
    /**
     * The layout's root, which getRoot returns for setContentView.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final ComposeView composeView;

    private ActivityMenuBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView navHostFragment,
                                @NonNull BottomNavigationView bottomNavigationView, @NonNull ComposeView composeView) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
        this.bottomNavigationView = bottomNavigationView;
        this.composeView = composeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root stays detached, ready for the caller to set as the activity's
        // content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the inflated root itself rather than the parent, so
        // bind always gets the layout root.
        View root = inflater.inflate(R.layout.activity_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ActivityMenuBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block, leaving id set to the view that
        // was not found.
        missingId: {
            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }
            id = R.id.menu_compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            // The cast requires the layout's root element to be a FrameLayout; any other root type
            // throws ClassCastException here.
            return new ActivityMenuBinding((FrameLayout) rootView, navHostFragment, bottomNavigationView, composeView);
        }
        // Reached only through a break, so id is always the first missing view's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
