/*
 * Holds the views of the day-result screen: title and name texts, a status icon and text, a chat
 * list with message box and send controls, action buttons, a tips block and several layout
 * containers. inflate creates the root detached, attaches it on request and passes it to bind.
 * bind resolves the required ids in a fixed order and throws a NullPointerException at the first
 * one missing. tertiaryAction and scrollView are optional and may be null: bind looks up
 * tertiaryAction without a check, and the constructor looks up scrollView itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/result_day.xml: the root and the views its users reach by id.
 */
public final class ResultDayBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View buttonMail;

    @NonNull
    public final View buttonMac;

    @NonNull
    public final TextView fixInfo;

    @NonNull
    public final TextView fixInfoAux;

    @NonNull
    public final View showYspToCancel;

    @NonNull
    public final View initYspButton;

    @NonNull
    public final TextView dayNumber;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View bottomLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView chatRc;

    @NonNull
    public final View headerLayout;

    @NonNull
    public final TextView tvNameFragment;

    @NonNull
    public final View btnSend;

    @NonNull
    public final EditText etMessage;

    @NonNull
    public final View sendSpaceLayout;

    @NonNull
    public final View btnPlus;

    @NonNull
    public final View primaryAction;

    @NonNull
    public final View secondaryAction;

    /**
     * May be null: bind looks it up without a check, so a layout without this id still binds.
     */
    @Nullable
    public final View tertiaryAction;

    @NonNull
    public final LinearLayout tipsContainer;

    @NonNull
    public final TextView tipsTitle;

    @NonNull
    public final View bgRoot;

    @NonNull
    public final View topLayout;

    @NonNull
    public final View middleLayout;

    /** The scrolling container of the day result (R.id.scrollView), when the layout has one. */
    @Nullable
    public final View scrollView;

    @NonNull
    public final ImageView ibSend;

    /**
     * Twenty-nine parameters in bind's order. scrollView is the one field not among them, because
     * the constructor finds it on the root.
     */
    public ResultDayBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View buttonMail,
            @NonNull View buttonMac,
            @NonNull TextView fixInfo,
            @NonNull TextView fixInfoAux,
            @NonNull View showYspToCancel,
            @NonNull View initYspButton,
            @NonNull TextView dayNumber,
            @NonNull ImageView statusIcon,
            @NonNull TextView statusText,
            @NonNull TextView titleText,
            @NonNull View bottomLayout,
            @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull RecyclerView chatRc,
            @NonNull View headerLayout,
            @NonNull TextView tvNameFragment,
            @NonNull View btnSend,
            @NonNull EditText etMessage,
            @NonNull View sendSpaceLayout,
            @NonNull View btnPlus,
            @NonNull View primaryAction,
            @NonNull View secondaryAction,
            @Nullable View tertiaryAction,
            @NonNull LinearLayout tipsContainer,
            @NonNull TextView tipsTitle,
            @NonNull View bgRoot,
            @NonNull View topLayout,
            @NonNull View middleLayout,
            @NonNull ImageView ibSend) {
        this.rootView = rootView;
        this.buttonMail = buttonMail;
        this.buttonMac = buttonMac;
        this.fixInfo = fixInfo;
        this.fixInfoAux = fixInfoAux;
        this.showYspToCancel = showYspToCancel;
        this.initYspButton = initYspButton;
        this.dayNumber = dayNumber;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
        this.titleText = titleText;
        this.bottomLayout = bottomLayout;
        this.swipeRefresh = swipeRefresh;
        this.chatRc = chatRc;
        this.headerLayout = headerLayout;
        this.tvNameFragment = tvNameFragment;
        this.btnSend = btnSend;
        this.etMessage = etMessage;
        this.sendSpaceLayout = sendSpaceLayout;
        this.btnPlus = btnPlus;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.tipsContainer = tipsContainer;
        this.tipsTitle = tipsTitle;
        this.bgRoot = bgRoot;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        // findViewById searches the root's hierarchy and returns null when nothing matches, so a
        // missing scrollView never throws. Doing the lookup here means direct constructor calls
        // also get it.
        this.scrollView = rootView.findViewById(R.id.scrollView);
        this.ibSend = ibSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ResultDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach, so it returns the screen root rather than the parent.
        // addView then attaches it when asked, and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.result_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static ResultDayBinding bind(@NonNull View rootView) {
        // Each required lookup sets id before it runs, so after a break id names the first
        // required view that was missing.
        int id;
        missingId: {
            id = R.id.buttonMail;
            View buttonMail = (View) ViewBindings.findChildViewById(rootView, id);
            if (buttonMail == null) {
                break missingId;
            }

            id = R.id.buttonMac;
            View buttonMac = (View) ViewBindings.findChildViewById(rootView, id);
            if (buttonMac == null) {
                break missingId;
            }

            id = R.id.fixInfo;
            TextView fixInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fixInfo == null) {
                break missingId;
            }

            id = R.id.fixInfoAux;
            TextView fixInfoAux = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fixInfoAux == null) {
                break missingId;
            }

            id = R.id.showYspToCancel;
            View showYspToCancel = (View) ViewBindings.findChildViewById(rootView, id);
            if (showYspToCancel == null) {
                break missingId;
            }

            id = R.id.initYspButton;
            View initYspButton = (View) ViewBindings.findChildViewById(rootView, id);
            if (initYspButton == null) {
                break missingId;
            }

            id = R.id.dayNumber;
            TextView dayNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (dayNumber == null) {
                break missingId;
            }

            id = R.id.statusIcon;
            ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            View bottomLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // The casts to SwipeRefreshLayout and RecyclerView must match the widgets in the
            // layout. A different widget under the same id throws ClassCastException instead of
            // the missing-view error.
            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.chatRc;
            RecyclerView chatRc = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (chatRc == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            View headerLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.tvNameFragment;
            TextView tvNameFragment = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNameFragment == null) {
                break missingId;
            }

            id = R.id.btnSend;
            View btnSend = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.etMessage;
            EditText etMessage = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.sendSpaceLayout;
            View sendSpaceLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (sendSpaceLayout == null) {
                break missingId;
            }

            id = R.id.btnPlus;
            View btnPlus = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnPlus == null) {
                break missingId;
            }

            id = R.id.primaryAction;
            View primaryAction = (View) ViewBindings.findChildViewById(rootView, id);
            if (primaryAction == null) {
                break missingId;
            }

            id = R.id.secondaryAction;
            View secondaryAction = (View) ViewBindings.findChildViewById(rootView, id);
            if (secondaryAction == null) {
                break missingId;
            }

            // This lookup does not change id and has no null check, so a missing tertiaryAction
            // neither throws nor shows up in an error message. id keeps R.id.secondaryAction until
            // the next required lookup sets it.
            View tertiaryAction = (View) ViewBindings.findChildViewById(rootView, R.id.tertiaryAction);

            id = R.id.tipsContainer;
            LinearLayout tipsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tipsContainer == null) {
                break missingId;
            }

            id = R.id.tipsTitle;
            TextView tipsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tipsTitle == null) {
                break missingId;
            }

            id = R.id.bgRoot;
            View bgRoot = (View) ViewBindings.findChildViewById(rootView, id);
            if (bgRoot == null) {
                break missingId;
            }

            id = R.id.topLayout;
            View topLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.middleLayout;
            View middleLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }
            // ibSend is checked last. If it alone is missing, all twenty-six earlier required
            // lookups succeed before the break.
            id = R.id.ibSend;
            ImageView ibSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ibSend == null) {
                break missingId;
            }

            // Reached only when every required lookup succeeds. The root is cast to
            // ConstraintLayout, and scrollView is left for the constructor to find.
            return new ResultDayBinding((ConstraintLayout) rootView, buttonMail, buttonMac, fixInfo, fixInfoAux, showYspToCancel, initYspButton, dayNumber, statusIcon, statusText, titleText, bottomLayout, swipeRefresh, chatRc, headerLayout, tvNameFragment, btnSend, etMessage, sendSpaceLayout, btnPlus, primaryAction, secondaryAction, tertiaryAction, tipsContainer, tipsTitle, bgRoot, topLayout, middleLayout, ibSend);
        }
        // For example, when only etMessage is missing, the seventeenth lookup breaks with id equal
        // to R.id.etMessage, and the message ends with :id/etMessage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
