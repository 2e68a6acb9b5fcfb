/*
 * Holds typed references to the views of fragment_shopping_list. inflate builds the tree and calls
 * bind. bind looks up thirteen ids in a fixed order inside a labeled block and either constructs
 * the binding or throws with the name of the first missing id. The constructor wraps the
 * contentHolder frame in a ViewBinding. After storing the thirteen views, it finds headerView,
 * titleView and badgeView itself, with findViewById on the root. Only the three-argument inflate
 * is offered.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_shopping_list.xml (ShoppingListFragment): the root and the views
 * the fragment reaches by id. contentHolder is the binding of the included content frame.
 */
public final class FragmentShoppingListBinding implements ViewBinding {
    /**
     * Public here and also returned by getRoot, so both routes give the same LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView photoView;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final ConstraintLayout panelLayout;

    @NonNull
    public final Button actionView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView coroutineIcon;

    @NonNull
    public final TextView captionView;

    /** The included content frame (its root is the FrameLayout contentHolder). */
    @NonNull
    public final ViewBinding contentHolder;

    /** The header row above the list (date controls); fades out as the list scrolls. */
    @NonNull
    public final LinearLayout headerView;

    /** The compact title and its item-count badge, shown once the header has scrolled away. */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView badgeView;

    /**
     * Takes the content frame as a plain FrameLayout. The caller does not build the ViewBinding
     * that the contentHolder field exposes.
     */
    public FragmentShoppingListBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView photoView,
            @NonNull ConstraintLayout cardLayout,
            @NonNull TextView subtitleView,
            @NonNull ImageView thumbnailView,
            @NonNull ConstraintLayout panelLayout,
            @NonNull Button actionView,
            @NonNull View dividerView,
            @NonNull ConstraintLayout bodyLayout,
            @NonNull FrameLayout contentHolderView,
            @NonNull RecyclerView listView,
            @NonNull ConstraintLayout footerLayout,
            @NonNull ImageView coroutineIcon,
            @NonNull TextView captionView) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.cardLayout = cardLayout;
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.panelLayout = panelLayout;
        this.actionView = actionView;
        this.dividerView = dividerView;
        this.bodyLayout = bodyLayout;
        // The lambda implements ViewBinding's single abstract method getRoot, so
        // contentHolder.getRoot() returns this FrameLayout. It captures the constructor argument,
        // not a field.
        this.contentHolder = () -> contentHolderView;
        this.listView = listView;
        this.footerLayout = footerLayout;
        this.coroutineIcon = coroutineIcon;
        this.captionView = captionView;
        // These three lookups sit outside bind's labeled block, so the missing-id error does not
        // cover them. findViewById searches the whole tree from the root, the root included, and
        // gives null when no view has the id. Each field then holds null.
        this.headerView = rootView.findViewById(R.id.headerView);
        this.titleView = rootView.findViewById(R.id.titleView);
        // findViewById's generic result takes the field's type, so a view of another class under
        // these ids throws ClassCastException from the constructor.
        this.badgeView = rootView.findViewById(R.id.badgeView);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the LinearLayout root, not the parent, comes
        // back for bind.
        View root = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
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
    public static FragmentShoppingListBinding bind(@NonNull View rootView) {
        // id is reassigned before each of the thirteen lookups, so after a break it names the one
        // that failed.
        int id;
        missingId: {
            id = R.id.photoView;
            // The generic result takes the local's type. A view of another class under this id
            // throws ClassCastException here rather than reaching the missing-id error, and so do
            // the lookups below.
            ImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }
            id = R.id.cardLayout;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }
            id = R.id.subtitleView;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.thumbnailView;
            ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }
            id = R.id.panelLayout;
            ConstraintLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelLayout == null) {
                break missingId;
            }
            id = R.id.actionView;
            Button actionView = ViewBindings.findChildViewById(rootView, id);
            if (actionView == null) {
                break missingId;
            }
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.bodyLayout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = R.id.contentHolder;
            // Kept as a raw FrameLayout here. The constructor, not bind, turns it into the
            // contentHolder binding.
            FrameLayout contentHolderView = ViewBindings.findChildViewById(rootView, id);
            if (contentHolderView == null) {
                break missingId;
            }
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.coroutineIcon;
            ImageView coroutineIcon = ViewBindings.findChildViewById(rootView, id);
            if (coroutineIcon == null) {
                break missingId;
            }
            id = R.id.captionView;
            TextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FragmentShoppingListBinding((LinearLayout) rootView, photoView, cardLayout, subtitleView, thumbnailView, panelLayout, actionView, dividerView, bodyLayout, contentHolderView, listView, footerLayout, coroutineIcon, captionView);
        }
        // Reached only through a break. For example, if captionView is absent, the twelve views
        // found before it are dropped and the message names captionView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
