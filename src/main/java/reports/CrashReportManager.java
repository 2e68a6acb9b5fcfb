package reports;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the recipe card of the recipe lists' week rows (RecipeListAdapter, view type 0,
 * which looks its views up itself): the card ([root], also [cardLayout], which takes the taps),
 * the recipe's picture ([picture], shown as [loadedImage] once Glide loaded it) over its
 * placeholder icon ([iconView], [placeholderImage]), name, energy and preparation time.
 */
public final class CrashReportManager implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatImageView placeholderImage;

    @NonNull
    public final AppCompatImageView picture;

    @NonNull
    public final AppCompatImageView loadedImage;

    @NonNull
    public final AppCompatTextView calories;

    @NonNull
    public final TextView name;

    @NonNull
    public final AppCompatTextView preparationTime;

    @NonNull
    public final View marker;

    public CrashReportManager(@NonNull ConstraintLayout root, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatImageView picture, @NonNull AppCompatTextView calories, @NonNull TextView name,
            @NonNull AppCompatTextView preparationTime, @NonNull View marker) {
        this.root = root;
        this.cardLayout = root;
        this.iconView = iconView;
        this.placeholderImage = iconView;
        this.picture = picture;
        this.loadedImage = picture;
        this.calories = calories;
        this.name = name;
        this.preparationTime = preparationTime;
        this.marker = marker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
