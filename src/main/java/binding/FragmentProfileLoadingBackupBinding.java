/*
 * Wraps the root of the profile screen's backup loading layout. bind reaches no child views, so
 * inflating and binding only check that the root exists and is a RelativeLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_profile_loading_backup.xml: the profile screen's backup loading
 * overlay (only its root is reached).
 */
public final class FragmentProfileLoadingBackupBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    public FragmentProfileLoadingBackupBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileLoadingBackupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileLoadingBackupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root, which the cast in bind needs. A null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_profile_loading_backup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileLoadingBackupBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root fail with the message rootView instead of inside
        // the constructor.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException when the view is not a RelativeLayout. FragmentProfileBinding
        // passes the view it found under rlLoadingBackup here.
        return new FragmentProfileLoadingBackupBinding((RelativeLayout) rootView);
    }
}
