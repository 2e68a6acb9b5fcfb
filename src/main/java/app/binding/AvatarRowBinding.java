/*
 * Holds an avatar row's three views: its ConstraintLayout root, a circular avatar image and a
 * linear container of actions, all fixed once built.
 */
package app.binding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarRowBinding {
    public final ConstraintLayout rootView;

    public final LinearLayoutCompat actionsView;

    public final CircleImageView avatarView;

    /**
     * Arguments come avatar before actions, the reverse of the field order.
     */
    public AvatarRowBinding(
            ConstraintLayout rootView,
            CircleImageView avatarView,
            LinearLayoutCompat actionsView) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.actionsView = actionsView;
    }

}
