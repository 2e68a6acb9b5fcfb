/*
 * Binds a summary row. bind requires 14 TextViews under the root but keeps only two: the second id
 * looked up becomes titleView and the ninth becomes valueView. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util3.AppUtilsKt;

public final class SummaryBinding {
    public final ConstraintLayout rootView;

    public final TextView titleView;

    public final TextView valueView;

    public SummaryBinding(
            ConstraintLayout rootView,
            TextView titleView,
            TextView valueView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    /** The row's root view. */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * There is no inflate; the caller passes an already inflated root, which is cast to
     * ConstraintLayout at the end.
     */
    public static SummaryBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so a null result breaks out of the block with that
        // id still set, and the error names it.
        missingId: {
            id = 2131364436;
            // A presence check only: the view must exist and be a TextView, but it is not stored.
            if ((TextView) AppUtilsKt.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131364453;
            // Of the looked-up views, only this one and valueView are kept; the other twelve just
            // have to exist.
            TextView titleView = (TextView) AppUtilsKt.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131364454;
            if ((TextView) AppUtilsKt.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131364455;
            if ((TextView) AppUtilsKt.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131364456;
            if ((TextView) AppUtilsKt.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131364457;
            if ((TextView) AppUtilsKt.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131364458;
            if ((TextView) AppUtilsKt.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131364459;
            if ((TextView) AppUtilsKt.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131364461;
            TextView valueView = (TextView) AppUtilsKt.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = 2131364462;
            if ((TextView) AppUtilsKt.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131364463;
            if ((TextView) AppUtilsKt.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131364491;
            if ((TextView) AppUtilsKt.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131364505;
            if ((TextView) AppUtilsKt.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            id = 2131364510;
            if ((TextView) AppUtilsKt.findChildViewById(rootView, id) == null) {
                break missingId;
            }

            // Reached after all 14 lookups succeed; a root that is not a ConstraintLayout fails
            // the cast here.
            return new SummaryBinding((ConstraintLayout) rootView, titleView, valueView);
        }
        // For example, if only the tenth id is missing, the first nine lookups pass and the
        // message carries the tenth id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
