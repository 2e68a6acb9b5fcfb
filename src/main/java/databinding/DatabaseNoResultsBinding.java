/*
 * Binds the database no-results layout: a LinearLayout root and the noResultsText view. Both the
 * constructor and the root field are private. Instances therefore come only from inflate or bind,
 * and callers reach the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/database_no_results.xml, included by the food database tab.
 */
public final class DatabaseNoResultsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView noResultsText;

    private DatabaseNoResultsBinding(@NonNull LinearLayout rootView, @NonNull TextView noResultsText) {
        this.rootView = rootView;
        this.noResultsText = noResultsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DatabaseNoResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so root is the layout's own view. With attachToParent true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.database_no_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DatabaseNoResultsBinding bind(@NonNull View rootView) {
        // With one required view there is no labelled block. A missing noResultsText throws at
        // once, and the message names its resource.
        TextView noResultsText = ViewBindings.findChildViewById(rootView, R.id.noResultsText);
        if (noResultsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.noResultsText));
        }
        // The root must be a LinearLayout, or this cast fails.
        return new DatabaseNoResultsBinding((LinearLayout) rootView, noResultsText);
    }
}
