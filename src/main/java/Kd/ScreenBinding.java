/*
 * Binds the screen layout: a ConstraintLayout root with nineteen required children of several
 * widget types, looked up by id and kept in fields. bind is the only path that fills every field.
 * It finds each child in a fixed order and passes eighteen of them to the constructor. It then
 * assigns the standardSwitch view to defaultContainerSwitch, which the constructor does not take.
 * The four getters are other names for four of the fields, so a getter and its field reach the
 * same view.
 */
package Kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/screen.xml: the root and the views its users reach by id.
 */
public final class ScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The getters below also expose this EditText as the container volume field.
     */
    @NonNull
    public final EditText iconView;

    /**
     * The getters below also expose this EditText as the containers count field.
     */
    @NonNull
    public final EditText headerView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View badgeView;

    @NonNull
    public final TextView panelLayout;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final TextView listView;

    @NonNull
    public final TextView appCompatTextView5;

    /**
     * Despite its name, this is a SwitchCompat with id progressView. It is a different switch from
     * defaultContainerSwitch, which has id standardSwitch.
     */
    @NonNull
    public final SwitchCompat progressView;

    /**
     * Typed as AutoCompleteTextView. The layout's view with id contentHolder must be that class or
     * a subclass, or bind fails when it is assigned.
     */
    @NonNull
    public final AutoCompleteTextView contentHolder;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final View thumbnailView;

    @NonNull
    public final View cardLayout;

    @NonNull
    public final TextView bodyLayout;

    /**
     * A ConstraintLayout Group draws no content of its own. It sets the visibility of the views it
     * references, so changing this view's visibility acts on those views too.
     */
    @NonNull
    public final Group actionView;

    @NonNull
    public final View photoView;

    @NonNull
    public final View separatorView;

    /** The "default container" switch of the water containers (id standardSwitch; WaterClickListener turns it on when the defaults are restored). */
    @NonNull
    public SwitchCompat defaultContainerSwitch;

    // The water containers form as WaterClickListener names its views: the 250 ml and 500 ml options,
    // the containers count and the container volume fields of this layout.
    @NonNull
    public View getFirstContainerOption() {
        // Returns the same object as the public dividerView field. Nothing is copied or looked up
        // again, so changes made through either name affect one view.
        return dividerView;
    }

    @NonNull
    public View getSecondContainerOption() {
        // Returns the badgeView field itself.
        return badgeView;
    }

    @NonNull
    public EditText getContainersCountEditText() {
        // Returns the headerView field itself, the same EditText the public field holds.
        return headerView;
    }

    @NonNull
    public EditText getContainerVolumeEditText() {
        // Returns the iconView field itself, the same EditText the public field holds.
        return iconView;
    }

    /**
     * Takes every child except the standardSwitch view. That view is assigned to
     * defaultContainerSwitch after construction, so a binding built with this constructor alone
     * leaves that field null until something sets it.
     */
    public ScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EditText iconView,
            @NonNull EditText headerView,
            @NonNull View dividerView,
            @NonNull View badgeView,
            @NonNull TextView panelLayout,
            @NonNull TextView captionView,
            @NonNull TextView listView,
            @NonNull TextView appCompatTextView5,
            @NonNull SwitchCompat progressView,
            @NonNull AutoCompleteTextView contentHolder,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull View thumbnailView,
            @NonNull View cardLayout,
            @NonNull TextView bodyLayout,
            @NonNull Group actionView,
            @NonNull View photoView,
            @NonNull View separatorView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.headerView = headerView;
        this.dividerView = dividerView;
        this.badgeView = badgeView;
        this.panelLayout = panelLayout;
        this.captionView = captionView;
        this.listView = listView;
        this.appCompatTextView5 = appCompatTextView5;
        this.progressView = progressView;
        this.contentHolder = contentHolder;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.cardLayout = cardLayout;
        this.bodyLayout = bodyLayout;
        this.actionView = actionView;
        this.photoView = photoView;
        this.separatorView = separatorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true calls addView on the parent, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss. If iconView and standardSwitch
            // are both absent, the exception names iconView only.
            id = R.id.iconView;
            EditText iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.headerView;
            EditText headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.badgeView;
            View badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.panelLayout;
            TextView panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }

            id = R.id.captionView;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = R.id.listView;
            TextView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.appCompatTextView5;
            TextView appCompatTextView5 = ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView5 == null) {
                break missingId;
            }

            id = R.id.progressView;
            // Assigning to SwitchCompat inserts a cast. A view with id progressView of another
            // class throws ClassCastException here instead of breaking to the throw below.
            SwitchCompat progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.contentHolder;
            AutoCompleteTextView contentHolder = ViewBindings.findChildViewById(rootView, id);
            if (contentHolder == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.thumbnailView;
            View thumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }

            id = R.id.cardLayout;
            View cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.bodyLayout;
            TextView bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.actionView;
            // A Group is an actual child view of the ConstraintLayout, so it is found by id like
            // any other child.
            Group actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }

            id = R.id.photoView;
            View photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.separatorView;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // Checked last and held back from the constructor. By this point all eighteen
            // constructor arguments are known to be non-null.
            id = R.id.standardSwitch;
            SwitchCompat defaultContainerSwitch = ViewBindings.findChildViewById(rootView, id);
            if (defaultContainerSwitch == null) {
                break missingId;
            }

            ScreenBinding binding = new ScreenBinding((ConstraintLayout) rootView, iconView, headerView, dividerView, badgeView, panelLayout, captionView, listView, appCompatTextView5, progressView, contentHolder, titleView, subtitleView, thumbnailView, cardLayout, bodyLayout, actionView, photoView, separatorView);
            // Assigned before the binding is returned, so no caller of bind sees this field unset.
            binding.defaultContainerSwitch = defaultContainerSwitch;
            return binding;
        }
        // id holds the first lookup that failed. For example, a layout lacking only standardSwitch
        // produces a message ending in id/standardSwitch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
