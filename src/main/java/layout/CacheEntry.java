package layout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of a meal item row of the plan list (kind 1): the eaten check box, the food's picture
 * (icon), its name, its brand or state line, its label and energy, the check transition image and
 * the second badge image, and the tappable row container.
 */
public final class CacheEntry implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView brandOrState;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ShapeableImageView icon;

    @NonNull
    public final TextView calories;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final LinearLayout rowContainer;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView name;

    /** The three page dots of an image row (kind 2); null in a meal item row. */
    public final ImageView firstDot;

    public final ImageView secondDot;

    public final ImageView thirdDot;

    /** The pager of an image row (kind 2) whose pages the three dots mark; null elsewhere. */
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Which row or screen this binding was made for (1: a meal item of the plan list, 2: an image
     * row, 8: the text-to-food results screen).
     */
    public final int kind;

    /** The results screen (kind 8): its root; null in the rows. */
    public final FrameLayout frameRoot;

    /** The results screen (kind 8): the confirm or close button under the list. */
    public final View actionButton;

    /** The results screen (kind 8): the layout around the button and its divider. */
    public final View bottomLayout;

    public final View divider;

    /** The results screen (kind 8): the picture above the list. */
    public final View headerImage;

    /** The results screen (kind 8): the layout holding the list (its background marks the plan mode). */
    public final View contentLayout;

    /** The results screen (kind 8): the list of results. */
    public final View recyclerView;

    /** The results screen (kind 8): the binding of the included header (with its close button). */
    public final Object header;

    public final View topSpacer;

    public final View bottomSpacer;

    public CacheEntry(
            @NonNull ConstraintLayout root,
            @NonNull TextView brandOrState,
            @NonNull CheckBox checkBox,
            @NonNull ShapeableImageView icon,
            @NonNull TextView calories,
            @NonNull ImageView image,
            @NonNull ImageView image2,
            @NonNull LinearLayout rowContainer,
            @NonNull TextView label,
            @NonNull TextView name,
            int kind) {
        this.root = root;
        this.brandOrState = brandOrState;
        this.checkBox = checkBox;
        this.icon = icon;
        this.calories = calories;
        this.image = image;
        this.image2 = image2;
        this.rowContainer = rowContainer;
        this.label = label;
        this.name = name;
        this.kind = kind;
        this.firstDot = null;
        this.secondDot = null;
        this.thirdDot = null;
        this.viewPager = null;
        this.frameRoot = null;
        this.actionButton = null;
        this.bottomLayout = null;
        this.divider = null;
        this.headerImage = null;
        this.contentLayout = null;
        this.recyclerView = null;
        this.header = null;
        this.topSpacer = null;
        this.bottomSpacer = null;
    }

    /** Binding of an image row (kind 2): its root, its pager and the pager's three page dots. */
    public CacheEntry(@NonNull ConstraintLayout root, @NonNull androidx.viewpager2.widget.ViewPager2 viewPager,
            @NonNull ImageView firstDot, @NonNull ImageView secondDot, @NonNull ImageView thirdDot) {
        this.root = root;
        this.viewPager = viewPager;
        this.firstDot = firstDot;
        this.secondDot = secondDot;
        this.thirdDot = thirdDot;
        this.brandOrState = null;
        this.checkBox = null;
        this.icon = null;
        this.calories = null;
        this.image = null;
        this.image2 = null;
        this.rowContainer = null;
        this.label = null;
        this.name = null;
        this.kind = 2;
        this.frameRoot = null;
        this.actionButton = null;
        this.bottomLayout = null;
        this.divider = null;
        this.headerImage = null;
        this.contentLayout = null;
        this.recyclerView = null;
        this.header = null;
        this.topSpacer = null;
        this.bottomSpacer = null;
    }

    /**
     * Binding of the text-to-food results screen (kind 8): a frame root with the action button
     * and its layout, the divider, the header picture, the list inside its content layout, the
     * included header's binding and the two spacers.
     */
    public CacheEntry(@NonNull FrameLayout frameRoot, @NonNull View actionButton, @NonNull View bottomLayout,
            @NonNull View divider, @NonNull View headerImage, @NonNull View contentLayout,
            @NonNull View recyclerView, @NonNull Object header, @NonNull View topSpacer,
            @NonNull View bottomSpacer, int kind) {
        this.frameRoot = frameRoot;
        this.actionButton = actionButton;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.headerImage = headerImage;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.header = header;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.kind = kind;
        this.root = null;
        this.brandOrState = null;
        this.checkBox = null;
        this.icon = null;
        this.calories = null;
        this.image = null;
        this.image2 = null;
        this.rowContainer = null;
        this.label = null;
        this.name = null;
        this.firstDot = null;
        this.secondDot = null;
        this.thirdDot = null;
        this.viewPager = null;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root != null ? root : frameRoot;
    }
}
