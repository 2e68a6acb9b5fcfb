/*
 * Holds a profile card's views: the ConstraintLayout root, a CardView, a circular avatar image and
 * a name text, all set once by the constructor.
 */
package app.binding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileCardBinding {
    public final ConstraintLayout rootView;

    public final CardView cardView;

    public final CircleImageView avatarView;

    public final TextView nameView;

    /**
     * There is no inflate or bind here, so the caller finds the views.
     */
    public ProfileCardBinding(
            ConstraintLayout rootView,
            CardView cardView,
            CircleImageView avatarView,
            TextView nameView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

}
