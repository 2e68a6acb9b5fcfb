package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * Binding of layout/item_simple_interest.xml, one interest of the teams onboarding's interest list:
 * the row and the interest's name (selected while the interest is picked).
 */
public final class DailyRecordSaver implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView name;

    public DailyRecordSaver(@NonNull View rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Looks the name up in rootView; throws when the layout has none. */
    @NonNull
    public static DailyRecordSaver bind(@NonNull View rootView) {
        TextView name = ViewBindings.findChildViewById(rootView, R.id.interestName);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.interestName)));
        }
        return new DailyRecordSaver(rootView, name);
    }
}
