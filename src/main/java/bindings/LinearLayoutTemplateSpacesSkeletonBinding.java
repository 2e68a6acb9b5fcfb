/*
 * Holds a constraint-layout row and eleven child views as final fields, each set once by the
 * constructor, so adapter code can reach every view without id lookups. The class declares no
 * inflate or bind method, so whoever builds the row must look the views up and pass them in
 * constructor order; getRoot returns the row's ConstraintLayout.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a food row of a recipe's food list (MultiViewAdapter, mode 1; layout
 * multi_view_adapter_0067): the views in the order of their ids (cooking state, two dividers, food
 * image, portion detail, menu button, name, portion, three spacers).
 */
public final class LinearLayoutTemplateSpacesSkeletonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView cookingStateText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    @NonNull
    public final ImageView foodImage;
    @NonNull
    public final TextView portionDetailText;
    @NonNull
    public final ImageView menuButton;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView portionText;
    @NonNull
    public final View spacerStart;
    @NonNull
    public final View spacerMiddle;
    @NonNull
    public final View spacerEnd;

    public LinearLayoutTemplateSpacesSkeletonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView cookingStateText,
            @NonNull View dividerTop,
            @NonNull View dividerBottom,
            @NonNull ImageView foodImage,
            @NonNull TextView portionDetailText,
            @NonNull ImageView menuButton,
            @NonNull TextView nameText,
            @NonNull TextView portionText,
            @NonNull View spacerStart,
            @NonNull View spacerMiddle,
            @NonNull View spacerEnd) {
        this.rootView = rootView;
        this.cookingStateText = cookingStateText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.foodImage = foodImage;
        this.portionDetailText = portionDetailText;
        this.menuButton = menuButton;
        this.nameText = nameText;
        this.portionText = portionText;
        this.spacerStart = spacerStart;
        this.spacerMiddle = spacerMiddle;
        this.spacerEnd = spacerEnd;
    }

    /**
     * Returns ConstraintLayout rather than View, a narrower return type that ViewBinding allows,
     * so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
