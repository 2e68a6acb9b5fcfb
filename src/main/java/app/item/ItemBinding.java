/*
 * Binds the entry layout's three child views to typed final fields. inflate builds the layout and
 * hands its root to bind, which finds the image and the two text views by id. bind fails on the
 * first of them that is absent.
 */
package app.item;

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
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/item.xml, one entry of the update-description list: its image, title and subtitle.
 */
public final class ItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /** The entry's picture. */
    @NonNull
    public final ImageView imageView;

    /** The entry's title. */
    @NonNull
    public final TextView titleView;

    /** The entry's subtitle (hidden when empty). */
    @NonNull
    public final TextView subtitleView;

    public ItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleView, @NonNull TextView subtitleView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true, the root is added to parent with
        // addView before it is bound.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up every view by id; the first one missing stops the lookups and throws. */
    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress, so after a break it names the absent view. For example,
        // a missing title view leaves the title id for the message.
        int id;
        missingId: {
            id = R.id.mixed_list_adapter_09ae;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_12fd;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.mixed_list_adapter_1362;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, and a root of any other type throws
            // ClassCastException here.
            return new ItemBinding((ConstraintLayout) rootView, imageView, titleView, subtitleView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
