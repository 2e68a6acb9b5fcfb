/*
 * Gives typed access to the daily-record layout's root frame, compose view and menu anchor. Both
 * inflate overloads build the view tree and pass it to bind, which resolves the children by id and
 * calls the private constructor. bind can also wrap a view inflated elsewhere, so these factories
 * are the only way to get a binding.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_daily_record.xml, page 0 of the plan tab's dashboard pager: the compose view of the day's record and the anchor of its options menu.
 */
public final class FragmentDailyRecordBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final View menuAnchor;

    private FragmentDailyRecordBinding(@NonNull FrameLayout rootView, @NonNull ComposeView composeView, @NonNull View menuAnchor) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.menuAnchor = menuAnchor;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes produce no layout params; the caller attaches
     * the view itself.
     */
    @NonNull
    public static FragmentDailyRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDailyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build the root's layout params. Attaching by hand keeps the
        // returned view the root rather than the parent. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_daily_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentDailyRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before each lookup, so after a break it names the view that was missing.
            id = R.id.daily_record_compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            id = R.id.menu_anchor;
            View menuAnchor = ViewBindings.findChildViewById(rootView, id);
            if (menuAnchor == null) {
                break missingId;
            }
            return new FragmentDailyRecordBinding((FrameLayout) rootView, composeView, menuAnchor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
