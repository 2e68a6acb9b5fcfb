/*
 * Inflates a row with one required TextView and pairs it with the row's ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util3.AppUtilsKt;

public final class MessageBinding {
    public final ConstraintLayout rootView;

    public final TextView messageView;

    public MessageBinding(ConstraintLayout rootView, TextView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    public static MessageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout params only; the row is never attached here, so the caller
        // adds it.
        View root = inflater.inflate(2131559193, parent, false);
        TextView messageView = (TextView) AppUtilsKt.findChildViewById(root, 2131366683);
        // A missing message view throws with its resource name instead of returning a binding with
        // a null field.
        if (messageView == null) {
            String missingId = root.getResources().getResourceName(2131366683);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new MessageBinding((ConstraintLayout) root, messageView);
    }

}
