/*
 * Inflates one layout, finds its required child views by id and stores them with the root in final
 * fields. inflate checks 26 child ids in a fixed order inside a labelled block. Each step writes
 * the id before it looks the view up, so when a lookup returns null, the break leaves that id in
 * place for the error message. 23 of the found views go to the constructor, and the other three
 * only have to exist. Callers read the views through the public fields, getRoot or the two hint
 * accessors.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util3.AppUtilsKt;

public final class DetailScreenBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final LinearLayout infoLayout;

    public final CardView cardView;

    public final View headerDivider;

    public final View footerDivider;

    public final View spacerOne;

    public final View spacerTwo;

    public final View spacerThree;

    /**
     * The two ComposeViews that getShortHintView and getLongHintView return under other names.
     */
    public final ComposeView topCompose;
    public final ComposeView bottomCompose;

    public final ImageView closeIcon;

    public final ImageView leadingIcon;

    public final ImageView trailingIcon;

    public final ImageView statusIcon;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView bodyText;

    public final TextView priceText;

    public final TextView dateText;

    public final TextView tagText;

    /** Where the meal's long-press popup is anchored (the plan's meal header). */
    public final View popupAnchor;

    /** Where the meal's menu is anchored (the plan's meal header). */
    public final View menuAnchor;

    /**
     * Parameters follow the order in which inflate looks the views up, not the field order.
     * Several share a type (six TextViews, several ImageViews and plain Views), so a swapped
     * argument still compiles and only shows up as wrong views on screen; a new view must be
     * placed at the same position here and in the call at the end of inflate.
     */
    public DetailScreenBinding(
            ConstraintLayout rootView,
            LinearLayout infoLayout,
            ConstraintLayout contentLayout,
            ComposeView topCompose,
            ComposeView bottomCompose,
            ConstraintLayout footerLayout,
            CardView cardView,
            View headerDivider,
            View footerDivider,
            ImageView leadingIcon,
            ImageView trailingIcon,
            ImageView statusIcon,
            TextView titleText,
            TextView subtitleText,
            TextView bodyText,
            TextView priceText,
            TextView dateText,
            TextView tagText,
            View spacerOne,
            View spacerTwo,
            View spacerThree,
            ImageView closeIcon,
            View popupAnchor,
            View menuAnchor) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.topCompose = topCompose;
        this.bottomCompose = bottomCompose;
        this.footerLayout = footerLayout;
        this.cardView = cardView;
        this.headerDivider = headerDivider;
        this.footerDivider = footerDivider;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.tagText = tagText;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
        this.closeIcon = closeIcon;
        this.popupAnchor = popupAnchor;
        this.menuAnchor = menuAnchor;
    }

    /** The root view of the inflated layout. */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The short hint over the meal row ({@link #topCompose}, hidden after 5200 ms), under the name the hint reset uses. */
    public ComposeView getShortHintView() {
        return topCompose;
    }

    /** The long hint under the meal row ({@link #bottomCompose}, hidden after 8000 ms), under the name the hint reset uses. */
    public ComposeView getLongHintView() {
        return bottomCompose;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and the caller
     * must attach it.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated into parent's layout parameters; added to parent only when attachToParent is true.
     * Every id below must be present; the first absent one makes the method throw.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only lends layout params and the returned view is the
        // layout root itself, which the lookups below search.
        View root = inflater.inflate(2131558948, parent, false);
        // There is no null check on parent here, so passing true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the id of the lookup in progress; code after the block reads it only
        // when a break happened.
        int id;
        missingId: {
            id = 2131362262;
            // Required to exist but not kept in the binding. A view with this id but of another
            // type fails at the cast with ClassCastException, not with the missing-view error.
            if ((ImageView) AppUtilsKt.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131362563;
            LinearLayout infoLayout = (LinearLayout) AppUtilsKt.findChildViewById(root, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = 2131362702;
            ConstraintLayout contentLayout = (ConstraintLayout) AppUtilsKt.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362876;
            ComposeView topCompose = (ComposeView) AppUtilsKt.findChildViewById(root, id);
            if (topCompose == null) {
                break missingId;
            }

            id = 2131362878;
            ComposeView bottomCompose = (ComposeView) AppUtilsKt.findChildViewById(root, id);
            if (bottomCompose == null) {
                break missingId;
            }

            id = 2131362979;
            ConstraintLayout footerLayout = (ConstraintLayout) AppUtilsKt.findChildViewById(root, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = 2131363234;
            CardView cardView = (CardView) AppUtilsKt.findChildViewById(root, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131363332;
            // Dividers and spacers are taken as plain View with no cast, so a view of any class
            // with these ids is accepted.
            View headerDivider = AppUtilsKt.findChildViewById(root, id);
            if (headerDivider == null) {
                break missingId;
            }

            id = 2131363334;
            View footerDivider = AppUtilsKt.findChildViewById(root, id);
            if (footerDivider == null) {
                break missingId;
            }

            id = 2131363928;
            // Another presence-only check; the found view is discarded.
            if ((ImageView) AppUtilsKt.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131364261;
            ImageView leadingIcon = (ImageView) AppUtilsKt.findChildViewById(root, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = 2131364262;
            // Presence-only check that also requires the view to be a ConstraintLayout.
            if ((ConstraintLayout) AppUtilsKt.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = 2131364303;
            ImageView trailingIcon = (ImageView) AppUtilsKt.findChildViewById(root, id);
            if (trailingIcon == null) {
                break missingId;
            }

            id = 2131364366;
            ImageView statusIcon = (ImageView) AppUtilsKt.findChildViewById(root, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = 2131366102;
            TextView titleText = (TextView) AppUtilsKt.findChildViewById(root, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131366159;
            TextView subtitleText = (TextView) AppUtilsKt.findChildViewById(root, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131366172;
            TextView bodyText = (TextView) AppUtilsKt.findChildViewById(root, id);
            if (bodyText == null) {
                break missingId;
            }

            id = 2131366323;
            TextView priceText = (TextView) AppUtilsKt.findChildViewById(root, id);
            if (priceText == null) {
                break missingId;
            }

            id = 2131366460;
            TextView dateText = (TextView) AppUtilsKt.findChildViewById(root, id);
            if (dateText == null) {
                break missingId;
            }

            id = 2131366562;
            TextView tagText = (TextView) AppUtilsKt.findChildViewById(root, id);
            if (tagText == null) {
                break missingId;
            }

            id = 2131366938;
            // The three spacers are, like the dividers, looked up without a cast.
            View spacerOne = AppUtilsKt.findChildViewById(root, id);
            if (spacerOne == null) {
                break missingId;
            }

            id = 2131366946;
            View spacerTwo = AppUtilsKt.findChildViewById(root, id);
            if (spacerTwo == null) {
                break missingId;
            }

            id = 2131366978;
            View spacerThree = AppUtilsKt.findChildViewById(root, id);
            if (spacerThree == null) {
                break missingId;
            }

            id = 2131367014;
            ImageView closeIcon = (ImageView) AppUtilsKt.findChildViewById(root, id);
            if (closeIcon == null) {
                break missingId;
            }

            // The two anchors are the last lookups, so a layout that lacks either one fails only
            // after every earlier view was found.
            id = com.dalrivo.technologies.Draleto.R.id.popupAnchor;
            View popupAnchor = AppUtilsKt.findChildViewById(root, id);
            if (popupAnchor == null) {
                break missingId;
            }

            id = com.dalrivo.technologies.Draleto.R.id.menuAnchor;
            View menuAnchor = AppUtilsKt.findChildViewById(root, id);
            if (menuAnchor == null) {
                break missingId;
            }

            // Reached only when all 26 lookups succeed. The root is cast to ConstraintLayout here,
            // so a root of another type fails after the lookups.
            return new DetailScreenBinding((ConstraintLayout) root, infoLayout, contentLayout, topCompose,
                    bottomCompose, footerLayout, cardView, headerDivider, footerDivider, leadingIcon,
                    trailingIcon, statusIcon, titleText, subtitleText, bodyText, priceText, dateText,
                    tagText, spacerOne, spacerTwo, spacerThree, closeIcon, popupAnchor, menuAnchor);
        }
        // getResourceName turns the id left by the failed step into its full package:type/entry
        // name; for example, if only the close icon is missing, the message names its id.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
