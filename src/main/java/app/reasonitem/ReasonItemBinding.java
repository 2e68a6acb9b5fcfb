package app.reasonitem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/custom_input_chip.xml, the comment input the cancellation form shows
 * under a reason that asks for details: the field is {@code etv}, which the reason's check
 * listener also reaches as {@code commentInput}.
 */
public final class ReasonItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EditText etv;

    /** The same field as {@link #etv}: the comment of the reason this row belongs to. */
    @NonNull
    public final EditText commentInput;

    public ReasonItemBinding(@NonNull FrameLayout rootView, @NonNull EditText etv) {
        this.rootView = rootView;
        this.etv = etv;
        this.commentInput = etv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReasonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.custom_input_chip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the field by id and throws when it is missing. */
    @NonNull
    public static ReasonItemBinding bind(@NonNull View rootView) {
        int id = R.id.etv;
        EditText etv = ViewBindings.findChildViewById(rootView, id);
        if (etv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ReasonItemBinding((FrameLayout) rootView, etv);
    }
}
