/*
 * Gives the premium sheet its message and upgrade button as typed fields. inflate builds the sheet
 * from R.layout.upgrade_prompt and hands its root to bind. bind finds the two children in order
 * and builds the binding only when both exist, otherwise it throws. getRoot returns the sheet's
 * own ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/upgrade_prompt.xml: the sheet that asks a free user to go premium before
 * comparing more foods (its message and its upgrade button).
 */
public final class UpgradePromptBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView upgradeMessage;

    @NonNull
    public final Button upgradeButton;

    public UpgradePromptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView upgradeMessage,
            @NonNull Button upgradeButton) {
        this.rootView = rootView;
        this.upgradeMessage = upgradeMessage;
        this.upgradeButton = upgradeButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradePromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned view is the sheet's root and not the
        // parent. It is added by hand only when the caller asks.
        View root = inflater.inflate(R.layout.upgrade_prompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up both views by id; a missing one throws. */
    @NonNull
    public static UpgradePromptBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The message is looked up before the button, so when both are absent the error names
            // the message's id.
            id = R.id.upgradeMessage;
            TextView upgradeMessage = ViewBindings.findChildViewById(rootView, id);
            if (upgradeMessage == null) {
                break missingId;
            }
            id = R.id.upgradeButton;
            Button upgradeButton = ViewBindings.findChildViewById(rootView, id);
            if (upgradeButton == null) {
                break missingId;
            }
            return new UpgradePromptBinding((ConstraintLayout) rootView, upgradeMessage, upgradeButton);
        }
        // getResourceName turns the id left in id into its full resource name for the message. For
        // example, when the message is found but the button is not, the error names the button's
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
