package layout;

import android.widget.CheckBox;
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

    /** Which row this binding was made for (1: a meal item of the plan list, 2: an image row). */
    public final int kind;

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
    }

    /** Binding of an image row (kind 2): only its root and its three page dots. */
    public CacheEntry(@NonNull ConstraintLayout root, @NonNull ImageView firstDot, @NonNull ImageView secondDot,
            @NonNull ImageView thirdDot) {
        this.root = root;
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
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
