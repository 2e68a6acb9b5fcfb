package app.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/container_item_teams.xml, the waiting-room teams list header: its image, its button and its link text. The minifier merged this binding with others of the same shape; kind tells them apart (19 is this header).
 */
public final class SharedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The header image (opens the same action as the button). */
    @NonNull
    public final ImageView image;

    /** The header button. */
    @NonNull
    public final AppCompatButton button;

    /** The header link text. */
    @NonNull
    public final TextView text;

    /** Which of the merged layouts this binding holds: 19 is the waiting-room teams header. */
    public final int kind;

    public SharedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull AppCompatButton button, @NonNull TextView text, int kind) {
        this.rootView = rootView;
        this.image = image;
        this.button = button;
        this.text = text;
        this.kind = kind;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SharedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SharedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.container_item_teams, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root, 19);
    }

    /** Looks up every view by id; the first one missing stops the lookups and throws. */
    @NonNull
    public static SharedBinding bind(@NonNull View rootView, int kind) {
        int id;
        missingId: {
            id = R.id.mixed_list_adapter_0973;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.button_0f2e;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_12c9;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new SharedBinding((ConstraintLayout) rootView, image, button, text, kind);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
