package detailbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the recipe card with likes of the recipe lists' meal rows (RecipeListAdapter,
 * view type 1, which looks its views up itself): as the week card (reports.CrashReportManager),
 * plus the likes count with its icon and label. The minifier merged this binding with others of
 * the same shape; [classId] is the id it gave this one (13).
 */
public final class CacheEntry implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout cardLayout;

    @NonNull
    public final AppCompatTextView likesLabel;

    @NonNull
    public final ImageView likeIcon;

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
    public final AppCompatTextView likes;

    @NonNull
    public final AppCompatTextView preparationTime;

    @NonNull
    public final View marker;

    public final int classId;

    public CacheEntry(@NonNull ConstraintLayout root, @NonNull AppCompatTextView likesLabel,
            @NonNull ImageView likeIcon, @NonNull AppCompatImageView iconView, @NonNull AppCompatImageView picture,
            @NonNull AppCompatTextView calories, @NonNull TextView name, @NonNull AppCompatTextView likes,
            @NonNull AppCompatTextView preparationTime, @NonNull View marker, int classId) {
        this.root = root;
        this.cardLayout = root;
        this.likesLabel = likesLabel;
        this.likeIcon = likeIcon;
        this.iconView = iconView;
        this.placeholderImage = iconView;
        this.picture = picture;
        this.loadedImage = picture;
        this.calories = calories;
        this.name = name;
        this.likes = likes;
        this.preparationTime = preparationTime;
        this.marker = marker;
        this.classId = classId;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
