/*
 * Binds sheet_indicator, whose one required child is notch;
 * CustomTypeCalculationMacroIndicatorBinding calls bind on its includeIndicator view, so a missing
 * notch surfaces there as this class's exception.
 */
package sheetlayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/sheet_indicator.xml: the root and the views its users reach by id.
 */
public final class SheetIndicatorBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View notch;

    public SheetIndicatorBinding(
            @NonNull FrameLayout rootView,
            @NonNull View notch) {
        this.rootView = rootView;
        this.notch = notch;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflate keeps the FrameLayout root for bind; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.sheet_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static SheetIndicatorBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out skips the return, and id still holds R.id.notch for the message.
        missingId: {
            id = R.id.notch;
            View notch = ViewBindings.findChildViewById(rootView, id);
            if (notch == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or the cast throws ClassCastException.
            return new SheetIndicatorBinding((FrameLayout) rootView, notch);
        }
        // The message carries the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
