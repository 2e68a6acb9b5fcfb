package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of a plan row with a title, a detail line and two buttons (the exercises' header
 * and the copy-from-yesterday suggestion, layouts 0x7f0d0228 and 0x7f0d005d, which PlanAdapter
 * inflates and binds itself). bind() looks up the exercises' header ids; the copy row's ids differ.
 */
public final class TwoButtonRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView endButton;

    @NonNull
    public final ImageView startButton;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView titleText;

    public TwoButtonRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView endButton,
            @NonNull ImageView startButton,
            @NonNull TextView detailText,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.endButton = endButton;
        this.startButton = startButton;
        this.detailText = detailText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoButtonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(0x7f0d0228, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view by id; the first one missing stops the lookups and throws. */
    @NonNull
    public static TwoButtonRowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 0x7f0a07a5;
            ImageView endButton = ViewBindings.findChildViewById(rootView, id);
            if (endButton == null) {
                break missingId;
            }

            id = 0x7f0a0872;
            ImageView startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = 0x7f0a1079;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = 0x7f0a1110;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new TwoButtonRowBinding((ConstraintLayout) rootView, endButton, startButton, detailText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
