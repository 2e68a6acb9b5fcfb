/*
 * Holds typed references to the sort popup's views so callers reach them without repeated id
 * lookups. Control enters through either inflate overload or straight through bind: the
 * one-argument inflate passes no parent, while the three-argument one inflates sort_popup
 * detached, adds the root to the parent only when asked, and then calls bind. bind looks up 53
 * views below the root in a fixed order. It either hands all of them to the constructor or throws
 * a NullPointerException naming the first id it failed to find. Every field is final and set once,
 * so a binding always refers to the views it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/sort_popup.xml: the root and the views its users reach by id.
 */
public final class SortPopupBinding implements ViewBinding {
    /**
     * The popup's root; bind casts the view it receives to ConstraintLayout, so the layout's root
     * element must be that class or a subclass, or binding fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * One option row per sort key and direction, twelve in all, typed LinearLayout because bind
     * casts each lookup to that class; the keys run calories, protein, carbs, fat, time, likes,
     * each high-to-low then low-to-high.
     */
    @NonNull
    public final LinearLayout caloriesHighToLowOption;

    @NonNull
    public final LinearLayout caloriesLowToHighOption;

    @NonNull
    public final LinearLayout proteinHighToLowOption;

    @NonNull
    public final LinearLayout proteinLowToHighOption;

    @NonNull
    public final LinearLayout carbsHighToLowOption;

    @NonNull
    public final LinearLayout carbsLowToHighOption;

    @NonNull
    public final LinearLayout fatHighToLowOption;

    @NonNull
    public final LinearLayout fatLowToHighOption;

    @NonNull
    public final LinearLayout timeHighToLowOption;

    @NonNull
    public final LinearLayout timeLowToHighOption;

    @NonNull
    public final LinearLayout likesHighToLowOption;

    @NonNull
    public final LinearLayout likesLowToHighOption;

    /**
     * recentTitle and dateTitle are kept as plain View, so a caller that needs text or other
     * subclass methods has to cast them itself.
     */
    @NonNull
    public final View recentTitle;

    @NonNull
    public final View dateTitle;

    /**
     * One arrow per key, as plain View; the order here puts likes before time, unlike the option
     * rows above, which matters when matching fields to constructor arguments.
     */
    @NonNull
    public final View caloriesArrow;

    @NonNull
    public final View proteinArrow;

    @NonNull
    public final View carbsArrow;

    @NonNull
    public final View fatArrow;

    @NonNull
    public final View likesArrow;

    @NonNull
    public final View timeArrow;

    /**
     * A title and two direction labels per key, eighteen TextViews in the same key order as the
     * option rows; bind casts each lookup to TextView, so a different view class there throws
     * ClassCastException.
     */
    @NonNull
    public final TextView caloriesTitle;

    @NonNull
    public final TextView caloriesHighToLowLabel;

    @NonNull
    public final TextView caloriesLowToHighLabel;

    @NonNull
    public final TextView proteinTitle;

    @NonNull
    public final TextView proteinHighToLowLabel;

    @NonNull
    public final TextView proteinLowToHighLabel;

    @NonNull
    public final TextView carbsTitle;

    @NonNull
    public final TextView carbsHighToLowLabel;

    @NonNull
    public final TextView carbsLowToHighLabel;

    @NonNull
    public final TextView fatTitle;

    @NonNull
    public final TextView fatHighToLowLabel;

    @NonNull
    public final TextView fatLowToHighLabel;

    @NonNull
    public final TextView timeTitle;

    @NonNull
    public final TextView timeHighToLowLabel;

    @NonNull
    public final TextView timeLowToHighLabel;

    @NonNull
    public final TextView likesTitle;

    @NonNull
    public final TextView likesHighToLowLabel;

    @NonNull
    public final TextView likesLowToHighLabel;

    /**
     * The date and recent options, like their arrows and titles, are plain View rather than
     * LinearLayout, so bind accepts any view class for them.
     */
    @NonNull
    public final View dateHighToLowOption;

    @NonNull
    public final View dateLowToHighOption;

    @NonNull
    public final View recentArrow;

    @NonNull
    public final View recentHighToLowOption;

    @NonNull
    public final View recentLowToHighOption;

    @NonNull
    public final View dateArrow;

    /**
     * Three dividers looked up by id; this class only holds them and never changes them.
     */
    @NonNull
    public final View sortDividerTop;

    @NonNull
    public final View sortDividerMiddle;

    @NonNull
    public final View sortDividerBottom;

    /**
     * Container views required by bind just like the option rows; a layout without any one of them
     * cannot be bound.
     */
    @NonNull
    public final View favoritesContainer;

    @NonNull
    public final View forYouContainer;

    @NonNull
    public final View myRecipesContainer;

    @NonNull
    public final View planHeader;

    /**
     * searchContainer and searchIcon are the last two lookups in bind, so a layout missing either
     * fails only after every other view was found.
     */
    @NonNull
    public final View searchContainer;

    @NonNull
    public final View searchIcon;

    /**
     * Arguments are positional and most share a type, so swapping two of the same type, such as
     * likesArrow and timeArrow, still compiles but binds the wrong view; bind passes them in
     * exactly this order.
     */
    public SortPopupBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout caloriesHighToLowOption,
            @NonNull LinearLayout caloriesLowToHighOption,
            @NonNull LinearLayout proteinHighToLowOption,
            @NonNull LinearLayout proteinLowToHighOption,
            @NonNull LinearLayout carbsHighToLowOption,
            @NonNull LinearLayout carbsLowToHighOption,
            @NonNull LinearLayout fatHighToLowOption,
            @NonNull LinearLayout fatLowToHighOption,
            @NonNull LinearLayout timeHighToLowOption,
            @NonNull LinearLayout timeLowToHighOption,
            @NonNull LinearLayout likesHighToLowOption,
            @NonNull LinearLayout likesLowToHighOption,
            @NonNull View recentTitle,
            @NonNull View dateTitle,
            @NonNull View caloriesArrow,
            @NonNull View proteinArrow,
            @NonNull View carbsArrow,
            @NonNull View fatArrow,
            @NonNull View likesArrow,
            @NonNull View timeArrow,
            @NonNull TextView caloriesTitle,
            @NonNull TextView caloriesHighToLowLabel,
            @NonNull TextView caloriesLowToHighLabel,
            @NonNull TextView proteinTitle,
            @NonNull TextView proteinHighToLowLabel,
            @NonNull TextView proteinLowToHighLabel,
            @NonNull TextView carbsTitle,
            @NonNull TextView carbsHighToLowLabel,
            @NonNull TextView carbsLowToHighLabel,
            @NonNull TextView fatTitle,
            @NonNull TextView fatHighToLowLabel,
            @NonNull TextView fatLowToHighLabel,
            @NonNull TextView timeTitle,
            @NonNull TextView timeHighToLowLabel,
            @NonNull TextView timeLowToHighLabel,
            @NonNull TextView likesTitle,
            @NonNull TextView likesHighToLowLabel,
            @NonNull TextView likesLowToHighLabel,
            @NonNull View dateHighToLowOption,
            @NonNull View dateLowToHighOption,
            @NonNull View recentArrow,
            @NonNull View recentHighToLowOption,
            @NonNull View recentLowToHighOption,
            @NonNull View dateArrow,
            @NonNull View sortDividerTop,
            @NonNull View sortDividerMiddle,
            @NonNull View sortDividerBottom,
            @NonNull View favoritesContainer,
            @NonNull View forYouContainer,
            @NonNull View myRecipesContainer,
            @NonNull View planHeader,
            @NonNull View searchContainer,
            @NonNull View searchIcon) {
        // The @NonNull marks are not checked at runtime here; bind never passes null because it
        // reaches the constructor only after every lookup found a view.
        this.rootView = rootView;
        this.caloriesHighToLowOption = caloriesHighToLowOption;
        this.caloriesLowToHighOption = caloriesLowToHighOption;
        this.proteinHighToLowOption = proteinHighToLowOption;
        this.proteinLowToHighOption = proteinLowToHighOption;
        this.carbsHighToLowOption = carbsHighToLowOption;
        this.carbsLowToHighOption = carbsLowToHighOption;
        this.fatHighToLowOption = fatHighToLowOption;
        this.fatLowToHighOption = fatLowToHighOption;
        this.timeHighToLowOption = timeHighToLowOption;
        this.timeLowToHighOption = timeLowToHighOption;
        this.likesHighToLowOption = likesHighToLowOption;
        this.likesLowToHighOption = likesLowToHighOption;
        this.recentTitle = recentTitle;
        this.dateTitle = dateTitle;
        this.caloriesArrow = caloriesArrow;
        this.proteinArrow = proteinArrow;
        this.carbsArrow = carbsArrow;
        this.fatArrow = fatArrow;
        this.likesArrow = likesArrow;
        this.timeArrow = timeArrow;
        this.caloriesTitle = caloriesTitle;
        this.caloriesHighToLowLabel = caloriesHighToLowLabel;
        this.caloriesLowToHighLabel = caloriesLowToHighLabel;
        this.proteinTitle = proteinTitle;
        this.proteinHighToLowLabel = proteinHighToLowLabel;
        this.proteinLowToHighLabel = proteinLowToHighLabel;
        this.carbsTitle = carbsTitle;
        this.carbsHighToLowLabel = carbsHighToLowLabel;
        this.carbsLowToHighLabel = carbsLowToHighLabel;
        this.fatTitle = fatTitle;
        this.fatHighToLowLabel = fatHighToLowLabel;
        this.fatLowToHighLabel = fatLowToHighLabel;
        this.timeTitle = timeTitle;
        this.timeHighToLowLabel = timeHighToLowLabel;
        this.timeLowToHighLabel = timeLowToHighLabel;
        this.likesTitle = likesTitle;
        this.likesHighToLowLabel = likesHighToLowLabel;
        this.likesLowToHighLabel = likesLowToHighLabel;
        this.dateHighToLowOption = dateHighToLowOption;
        this.dateLowToHighOption = dateLowToHighOption;
        this.recentArrow = recentArrow;
        this.recentHighToLowOption = recentHighToLowOption;
        this.recentLowToHighOption = recentLowToHighOption;
        this.dateArrow = dateArrow;
        this.sortDividerTop = sortDividerTop;
        this.sortDividerMiddle = sortDividerMiddle;
        this.sortDividerBottom = sortDividerBottom;
        this.favoritesContainer = favoritesContainer;
        this.forYouContainer = forYouContainer;
        this.myRecipesContainer = myRecipesContainer;
        this.planHeader = planHeader;
        this.searchContainer = searchContainer;
        // The fields hold references to the views themselves, so later changes to a view's state
        // show through the binding.
        this.searchIcon = searchIcon;
    }

    /**
     * The override narrows getRoot to ConstraintLayout and returns the same object bind received
     * as its root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot build layout params for the root, so the root
     * element's layout_ attributes are ignored.
     */
    @NonNull
    public static SortPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so it behaves exactly like the
        // three-argument form called that way.
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is used for the root's layout params even when attachToParent is false, so
     * the root keeps its layout_ attributes.
     */
    @NonNull
    public static SortPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here: with attach set, inflate would return the parent rather
        // than the new root, and bind must get the root.
        View root = inflater.inflate(R.layout.sort_popup, parent, false);
        // attachToParent true needs a non-null parent; with a null parent the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the root whether or not it was added, since its lookups start from the root
        // and not from the parent.
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static SortPopupBinding bind(@NonNull View rootView) {
        // id holds the id of the lookup in progress, so after a break it still names the view that
        // was missing.
        int id;
        // A break out of this labeled block skips the constructor call and falls to the throw
        // below; finding every view returns from inside the block.
        missingId: {
            // Lookups run in a fixed order and stop at the first miss: if both calories options
            // exist but proteinHighToLowOption does not, the third lookup breaks with id set to
            // R.id.proteinHighToLowOption and no later lookup runs.
            id = R.id.caloriesHighToLowOption;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null on no match; the cast throws ClassCastException if the view
            // found has another class.
            LinearLayout caloriesHighToLowOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (caloriesHighToLowOption == null) {
                break missingId;
            }

            // Each step repeats one pattern: set id, look up, break on null; assigning id before
            // the lookup is what lets the throw name the right view.
            id = R.id.caloriesLowToHighOption;
            LinearLayout caloriesLowToHighOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (caloriesLowToHighOption == null) {
                break missingId;
            }

            id = R.id.proteinHighToLowOption;
            LinearLayout proteinHighToLowOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (proteinHighToLowOption == null) {
                break missingId;
            }

            id = R.id.proteinLowToHighOption;
            LinearLayout proteinLowToHighOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (proteinLowToHighOption == null) {
                break missingId;
            }

            id = R.id.carbsHighToLowOption;
            LinearLayout carbsHighToLowOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (carbsHighToLowOption == null) {
                break missingId;
            }

            id = R.id.carbsLowToHighOption;
            LinearLayout carbsLowToHighOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (carbsLowToHighOption == null) {
                break missingId;
            }

            id = R.id.fatHighToLowOption;
            LinearLayout fatHighToLowOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fatHighToLowOption == null) {
                break missingId;
            }

            id = R.id.fatLowToHighOption;
            LinearLayout fatLowToHighOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fatLowToHighOption == null) {
                break missingId;
            }

            // Time options are looked up before likes here, the opposite of the arrow order
            // further down.
            id = R.id.timeHighToLowOption;
            LinearLayout timeHighToLowOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (timeHighToLowOption == null) {
                break missingId;
            }

            id = R.id.timeLowToHighOption;
            LinearLayout timeLowToHighOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (timeLowToHighOption == null) {
                break missingId;
            }

            id = R.id.likesHighToLowOption;
            LinearLayout likesHighToLowOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (likesHighToLowOption == null) {
                break missingId;
            }

            id = R.id.likesLowToHighOption;
            LinearLayout likesLowToHighOption = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (likesLowToHighOption == null) {
                break missingId;
            }

            // From here on the title views are cast only to View, so any view class in the layout
            // satisfies these lookups.
            id = R.id.recentTitle;
            View recentTitle = (View) ViewBindings.findChildViewById(rootView, id);
            if (recentTitle == null) {
                break missingId;
            }

            id = R.id.dateTitle;
            View dateTitle = (View) ViewBindings.findChildViewById(rootView, id);
            if (dateTitle == null) {
                break missingId;
            }

            // Arrow lookups follow in the order calories, protein, carbs, fat, likes, time,
            // matching the field and constructor order.
            id = R.id.caloriesArrow;
            View caloriesArrow = (View) ViewBindings.findChildViewById(rootView, id);
            if (caloriesArrow == null) {
                break missingId;
            }

            id = R.id.proteinArrow;
            View proteinArrow = (View) ViewBindings.findChildViewById(rootView, id);
            if (proteinArrow == null) {
                break missingId;
            }

            id = R.id.carbsArrow;
            View carbsArrow = (View) ViewBindings.findChildViewById(rootView, id);
            if (carbsArrow == null) {
                break missingId;
            }

            id = R.id.fatArrow;
            View fatArrow = (View) ViewBindings.findChildViewById(rootView, id);
            if (fatArrow == null) {
                break missingId;
            }

            id = R.id.likesArrow;
            View likesArrow = (View) ViewBindings.findChildViewById(rootView, id);
            if (likesArrow == null) {
                break missingId;
            }

            id = R.id.timeArrow;
            View timeArrow = (View) ViewBindings.findChildViewById(rootView, id);
            if (timeArrow == null) {
                break missingId;
            }

            // TextView lookups run key by key, a title then its high-to-low and low-to-high
            // labels, from calories through likes.
            id = R.id.caloriesTitle;
            TextView caloriesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caloriesTitle == null) {
                break missingId;
            }

            id = R.id.caloriesHighToLowLabel;
            TextView caloriesHighToLowLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caloriesHighToLowLabel == null) {
                break missingId;
            }

            id = R.id.caloriesLowToHighLabel;
            TextView caloriesLowToHighLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (caloriesLowToHighLabel == null) {
                break missingId;
            }

            id = R.id.proteinTitle;
            TextView proteinTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (proteinTitle == null) {
                break missingId;
            }

            id = R.id.proteinHighToLowLabel;
            TextView proteinHighToLowLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (proteinHighToLowLabel == null) {
                break missingId;
            }

            id = R.id.proteinLowToHighLabel;
            TextView proteinLowToHighLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (proteinLowToHighLabel == null) {
                break missingId;
            }

            id = R.id.carbsTitle;
            TextView carbsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (carbsTitle == null) {
                break missingId;
            }

            id = R.id.carbsHighToLowLabel;
            TextView carbsHighToLowLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (carbsHighToLowLabel == null) {
                break missingId;
            }

            id = R.id.carbsLowToHighLabel;
            TextView carbsLowToHighLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (carbsLowToHighLabel == null) {
                break missingId;
            }

            id = R.id.fatTitle;
            TextView fatTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fatTitle == null) {
                break missingId;
            }

            id = R.id.fatHighToLowLabel;
            TextView fatHighToLowLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fatHighToLowLabel == null) {
                break missingId;
            }

            id = R.id.fatLowToHighLabel;
            TextView fatLowToHighLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fatLowToHighLabel == null) {
                break missingId;
            }

            id = R.id.timeTitle;
            TextView timeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeTitle == null) {
                break missingId;
            }

            id = R.id.timeHighToLowLabel;
            TextView timeHighToLowLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeHighToLowLabel == null) {
                break missingId;
            }

            id = R.id.timeLowToHighLabel;
            TextView timeLowToHighLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeLowToHighLabel == null) {
                break missingId;
            }

            id = R.id.likesTitle;
            TextView likesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (likesTitle == null) {
                break missingId;
            }

            id = R.id.likesHighToLowLabel;
            TextView likesHighToLowLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (likesHighToLowLabel == null) {
                break missingId;
            }

            id = R.id.likesLowToHighLabel;
            TextView likesLowToHighLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (likesLowToHighLabel == null) {
                break missingId;
            }

            // Date and recent options, with their arrows, are looked up after all the other keys
            // and only as View.
            id = R.id.dateHighToLowOption;
            View dateHighToLowOption = (View) ViewBindings.findChildViewById(rootView, id);
            if (dateHighToLowOption == null) {
                break missingId;
            }

            id = R.id.dateLowToHighOption;
            View dateLowToHighOption = (View) ViewBindings.findChildViewById(rootView, id);
            if (dateLowToHighOption == null) {
                break missingId;
            }

            id = R.id.recentArrow;
            View recentArrow = (View) ViewBindings.findChildViewById(rootView, id);
            if (recentArrow == null) {
                break missingId;
            }

            id = R.id.recentHighToLowOption;
            View recentHighToLowOption = (View) ViewBindings.findChildViewById(rootView, id);
            if (recentHighToLowOption == null) {
                break missingId;
            }

            id = R.id.recentLowToHighOption;
            View recentLowToHighOption = (View) ViewBindings.findChildViewById(rootView, id);
            if (recentLowToHighOption == null) {
                break missingId;
            }

            id = R.id.dateArrow;
            View dateArrow = (View) ViewBindings.findChildViewById(rootView, id);
            if (dateArrow == null) {
                break missingId;
            }

            // Dividers come next; a layout missing sortDividerTop fails here even though every
            // sort option was already found.
            id = R.id.sortDividerTop;
            View sortDividerTop = (View) ViewBindings.findChildViewById(rootView, id);
            if (sortDividerTop == null) {
                break missingId;
            }

            id = R.id.sortDividerMiddle;
            View sortDividerMiddle = (View) ViewBindings.findChildViewById(rootView, id);
            if (sortDividerMiddle == null) {
                break missingId;
            }

            id = R.id.sortDividerBottom;
            View sortDividerBottom = (View) ViewBindings.findChildViewById(rootView, id);
            if (sortDividerBottom == null) {
                break missingId;
            }

            // The container lookups treat these views as required as well, so the layout must hold
            // each of them below the root.
            id = R.id.favoritesContainer;
            View favoritesContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (favoritesContainer == null) {
                break missingId;
            }

            id = R.id.forYouContainer;
            View forYouContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (forYouContainer == null) {
                break missingId;
            }

            id = R.id.myRecipesContainer;
            View myRecipesContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (myRecipesContainer == null) {
                break missingId;
            }

            id = R.id.planHeader;
            View planHeader = (View) ViewBindings.findChildViewById(rootView, id);
            if (planHeader == null) {
                break missingId;
            }

            id = R.id.searchContainer;
            View searchContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            // The last lookup; reaching the return below means all 53 views were found.
            id = R.id.searchIcon;
            View searchIcon = (View) ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                // A miss here breaks after 52 successful lookups and discards them all; no partial
                // binding is returned.
                break missingId;
            }

            // Arguments go in the constructor's positional order; each is a view just found, so
            // none is null.
            return new SortPopupBinding((ConstraintLayout) rootView, caloriesHighToLowOption, caloriesLowToHighOption, proteinHighToLowOption, proteinLowToHighOption, carbsHighToLowOption, carbsLowToHighOption, fatHighToLowOption, fatLowToHighOption, timeHighToLowOption, timeLowToHighOption, likesHighToLowOption, likesLowToHighOption, recentTitle, dateTitle, caloriesArrow, proteinArrow, carbsArrow, fatArrow, likesArrow, timeArrow, caloriesTitle, caloriesHighToLowLabel, caloriesLowToHighLabel, proteinTitle, proteinHighToLowLabel, proteinLowToHighLabel, carbsTitle, carbsHighToLowLabel, carbsLowToHighLabel, fatTitle, fatHighToLowLabel, fatLowToHighLabel, timeTitle, timeHighToLowLabel, timeLowToHighLabel, likesTitle, likesHighToLowLabel, likesLowToHighLabel, dateHighToLowOption, dateLowToHighOption, recentArrow, recentHighToLowOption, recentLowToHighOption, dateArrow, sortDividerTop, sortDividerMiddle, sortDividerBottom, favoritesContainer, forYouContainer, myRecipesContainer, planHeader, searchContainer, searchIcon);
        }
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable, for example ending in id/searchIcon when the final lookup misses.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of inflate or bind need not declare it,
        // and nothing in this class catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
