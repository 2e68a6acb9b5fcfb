/*
 * Binds one team row's inflated tree to typed fields. inflate builds the tree from the team_item
 * layout and passes it to bind. bind looks up thirteen views in field order, stops at the first
 * absent one and throws with its resource name. With all of them present it calls the constructor,
 * which only stores them. Every field is final and non-null once built through bind, and getRoot
 * hands back the root the binding was built on.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View binding for one waiting-room team row: its challenge line, country flag, info button, seven member pictures, interest chips, member count and name.
 */
public final class TeamItemBinding implements ViewBinding {
    /**
     * Root of the row. bind casts its argument to this type, so a root of another class throws
     * ClassCastException there.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /** Challenge length and start. */
    @NonNull
    public final TextView challengeText;

    /** The team country's flag. */
    @NonNull
    public final ImageView flagImage;

    /** Opens the team's details. */
    @NonNull
    public final ImageView infoButton;

    /** Member picture 1. */
    @NonNull
    public final CircleImageView memberImage1;

    /** Member picture 2. */
    @NonNull
    public final CircleImageView memberImage2;

    /** Member picture 3. */
    @NonNull
    public final CircleImageView memberImage3;

    /** Member picture 4. */
    @NonNull
    public final CircleImageView memberImage4;

    /** Member picture 5. */
    @NonNull
    public final CircleImageView memberImage5;

    /** Member picture 6. */
    @NonNull
    public final CircleImageView memberImage6;

    /** Member picture 7 (or the overflow badge). */
    @NonNull
    public final CircleImageView memberImage7;

    /** The team's goal and interest chips. */
    @NonNull
    public final RecyclerView interestsList;

    /** Members over the maximum, open or full. */
    @NonNull
    public final TextView membersText;

    /** The team's name. */
    @NonNull
    public final TextView nameText;

    /**
     * Stores each argument as given without checking it. Arguments of one type, such as the seven
     * member images, are told apart only by their position.
     */
    public TeamItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView challengeText, @NonNull ImageView flagImage, @NonNull ImageView infoButton, @NonNull CircleImageView memberImage1, @NonNull CircleImageView memberImage2, @NonNull CircleImageView memberImage3, @NonNull CircleImageView memberImage4, @NonNull CircleImageView memberImage5, @NonNull CircleImageView memberImage6, @NonNull CircleImageView memberImage7, @NonNull RecyclerView interestsList, @NonNull TextView membersText, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.challengeText = challengeText;
        this.flagImage = flagImage;
        this.infoButton = infoButton;
        this.memberImage1 = memberImage1;
        this.memberImage2 = memberImage2;
        this.memberImage3 = memberImage3;
        this.memberImage4 = memberImage4;
        this.memberImage5 = memberImage5;
        this.memberImage6 = memberImage6;
        this.memberImage7 = memberImage7;
        this.interestsList = interestsList;
        this.membersText = membersText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TeamItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from one and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TeamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams for the root. The view is attached by
        // hand below, so bind always receives the row root itself.
        View root = inflater.inflate(R.layout.team_item, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view by id; the first one missing stops the lookups and throws. */
    @NonNull
    public static TeamItemBinding bind(@NonNull View rootView) {
        // Keeps the id last tried, which the message after the block reports.
        int id;
        missingId: {
            // Field names and id names differ here, so the pairing lives only in these
            // assignments; for example, this first id fills challengeText. Swapping two ids of
            // views of the same class would bind them to the wrong fields without any error.
            id = R.id.mixed_list_adapter_02e1;
            // findChildViewById is generic, so the type comes from the variable. A view of an
            // unrelated class under this id would throw ClassCastException on this assignment.
            TextView challengeText = ViewBindings.findChildViewById(rootView, id);
            if (challengeText == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_09a7;
            ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_0a0b;
            ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            // The seven member images follow in order, memberImage1 through memberImage7, each
            // from its own id. A missing one stops the sequence before the interests list is
            // looked up.
            id = R.id.mixed_list_adapter_0bbd;
            CircleImageView memberImage1 = ViewBindings.findChildViewById(rootView, id);
            if (memberImage1 == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_0bbe;
            CircleImageView memberImage2 = ViewBindings.findChildViewById(rootView, id);
            if (memberImage2 == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_0bbf;
            CircleImageView memberImage3 = ViewBindings.findChildViewById(rootView, id);
            if (memberImage3 == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_0bc0;
            CircleImageView memberImage4 = ViewBindings.findChildViewById(rootView, id);
            if (memberImage4 == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_0bc1;
            CircleImageView memberImage5 = ViewBindings.findChildViewById(rootView, id);
            if (memberImage5 == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_0bc2;
            CircleImageView memberImage6 = ViewBindings.findChildViewById(rootView, id);
            if (memberImage6 == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_0bc3;
            CircleImageView memberImage7 = ViewBindings.findChildViewById(rootView, id);
            if (memberImage7 == null) {
                break missingId;
            }

            // interestsList comes back as the RecyclerView itself; its adapter and layout manager
            // are not set here.
            id = R.id.mixed_list_adapter_0d97;
            RecyclerView interestsList = ViewBindings.findChildViewById(rootView, id);
            if (interestsList == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_1315;
            TextView membersText = ViewBindings.findChildViewById(rootView, id);
            if (membersText == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_1384;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view.
            return new TeamItemBinding((ConstraintLayout) rootView, challengeText, flagImage, infoButton, memberImage1, memberImage2, memberImage3, memberImage4, memberImage5, memberImage6, memberImage7, interestsList, membersText, nameText);
        }
        // The message carries the full package:type/entry name, so an absent flag image reports an
        // entry ending in :id/mixed_list_adapter_09a7.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
