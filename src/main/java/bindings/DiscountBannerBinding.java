/*
 * Holds typed references to the views of the discount_banner layout, so callers reach them without
 * their own id lookups. inflate builds the view tree from the layout and hands it to bind. bind
 * finds each required view under the root in a fixed order, binds the six option rows through
 * their own binding classes, and passes everything to the named constructor; a missing id ends the
 * chain with an exception. A second constructor builds a positional form that keeps only a root
 * view and eight untyped slots, leaving every named view field null. Which fields hold values
 * therefore depends on the constructor used, and all fields are final once set.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/discount_banner.xml: the root and the views its users reach by id.
 */
public final class DiscountBannerBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind fills it by casting the view
     * it receives, and in the positional form it is null unless the given root is a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View rootLayout;

    @NonNull
    public final View discountLayout;

    /**
     * Typed as ViewPager2 by the cast in bind, so a view with this id of another class makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final ViewPager2 carouselPager;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView discountTitle;

    /**
     * Each option field is a nested binding over an included row, built by that row class's bind;
     * a child missing from the row throws from inside that call, before the remaining lookups in
     * bind run.
     */
    @NonNull
    public final DiscountBannerRestoreBackupOptionBinding restoreBackupOption;

    @NonNull
    public final DiscountBannerChangeEmailOptionBinding changeEmailOption;

    @NonNull
    public final DiscountBannerChangeGoalsOptionBinding changeGoalsOption;

    @NonNull
    public final DiscountBannerDeleteRecordOptionBinding deleteRecordOption;

    @NonNull
    public final DiscountBannerChangeSubscriptionOptionBinding changeSubscriptionOption;

    @NonNull
    public final DiscountBannerRestoreLiteAppOptionBinding restoreLiteAppOption;

    /**
     * Fields typed as plain View expose only View methods; callers need a cast to reach anything
     * specific to the actual widget class.
     */
    @NonNull
    public final View discountBannerTextView;

    @NonNull
    public final View discountBannerContinueBtn;

    @NonNull
    public final View header;

    @NonNull
    public final View layout;

    @NonNull
    public final View layout1;

    @NonNull
    public final View footer;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final View checkBox;

    @NonNull
    public final View nameText;

    @NonNull
    public final View photoImage;

    @NonNull
    public final View subtitleText;

    /**
     * Named form, called by bind once every lookup has succeeded; it stores each argument
     * unchanged and leaves the positional slots empty.
     */
    public DiscountBannerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View rootLayout,
            @NonNull View discountLayout,
            @NonNull ViewPager2 carouselPager,
            @NonNull TextView countdownText,
            @NonNull TextView discountTitle,
            @NonNull DiscountBannerRestoreBackupOptionBinding restoreBackupOption,
            @NonNull DiscountBannerChangeEmailOptionBinding changeEmailOption,
            @NonNull DiscountBannerChangeGoalsOptionBinding changeGoalsOption,
            @NonNull DiscountBannerDeleteRecordOptionBinding deleteRecordOption,
            @NonNull DiscountBannerChangeSubscriptionOptionBinding changeSubscriptionOption,
            @NonNull DiscountBannerRestoreLiteAppOptionBinding restoreLiteAppOption,
            @NonNull View discountBannerTextView,
            @NonNull View discountBannerContinueBtn,
            @NonNull View header,
            @NonNull View layout,
            @NonNull View layout1,
            @NonNull View footer,
            @NonNull TextView subtitle,
            @NonNull TextView title,
            @NonNull View checkBox,
            @NonNull View nameText,
            @NonNull View photoImage,
            @NonNull View subtitleText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.discountLayout = discountLayout;
        this.carouselPager = carouselPager;
        this.countdownText = countdownText;
        this.discountTitle = discountTitle;
        this.restoreBackupOption = restoreBackupOption;
        this.changeEmailOption = changeEmailOption;
        this.changeGoalsOption = changeGoalsOption;
        this.deleteRecordOption = deleteRecordOption;
        this.changeSubscriptionOption = changeSubscriptionOption;
        this.restoreLiteAppOption = restoreLiteAppOption;
        this.discountBannerTextView = discountBannerTextView;
        this.discountBannerContinueBtn = discountBannerContinueBtn;
        this.header = header;
        this.layout = layout;
        this.layout1 = layout1;
        this.footer = footer;
        this.subtitle = subtitle;
        this.title = title;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.photoImage = photoImage;
        this.subtitleText = subtitleText;

        // root points at the same object as rootView here, so code that reads root works for both
        // forms.
        this.root = rootView;
        this.first = null;
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.fifth = null;
        this.sixth = null;
        this.seventh = null;
        this.eighth = null;
    }

    /**
     * The root of the binding in every form: rootView in the named form, the row's root (whatever
     * its type) in the positional form RecipesAdapter builds.
     */
    @NonNull
    public final View root;

    /**
     * The positional form RecipesAdapter builds by hand for its rows: the views in the order the
     * adapter looks them up (first ... eighth); null in the named form.
     */
    @Nullable
    public final Object first;

    @Nullable
    public final Object second;

    @Nullable
    public final Object third;

    @Nullable
    public final Object fourth;

    @Nullable
    public final Object fifth;

    @Nullable
    public final Object sixth;

    @Nullable
    public final Object seventh;

    @Nullable
    public final Object eighth;

    /**
     * Positional form: keeps the root and eight slots in the caller's order as plain Objects, so
     * readers must cast each slot back to the type they put there.
     */
    public DiscountBannerBinding(
            @NonNull View root,
            @Nullable Object first,
            @Nullable Object second,
            @Nullable Object third,
            @Nullable Object fourth,
            @Nullable Object fifth,
            @Nullable Object sixth,
            @Nullable Object seventh,
            @Nullable Object eighth) {
        // Only a ConstraintLayout root is kept as rootView; any other root type leaves it null, so
        // getRoot returns null in that case and such callers read root instead.
        this.rootView = root instanceof ConstraintLayout ? (ConstraintLayout) root : null;
        // Every named view field is null in this form, even though each is marked NonNull, so code
        // holding a positional binding must not read them.
        this.rootLayout = null;
        this.discountLayout = null;
        this.carouselPager = null;
        this.countdownText = null;
        this.discountTitle = null;
        this.restoreBackupOption = null;
        this.changeEmailOption = null;
        this.changeGoalsOption = null;
        this.deleteRecordOption = null;
        this.changeSubscriptionOption = null;
        this.restoreLiteAppOption = null;
        this.discountBannerTextView = null;
        this.discountBannerContinueBtn = null;
        this.header = null;
        this.layout = null;
        this.layout1 = null;
        this.footer = null;
        this.subtitle = null;
        this.title = null;
        this.checkBox = null;
        this.nameText = null;
        this.photoImage = null;
        this.subtitleText = null;
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Returns rootView, not root: a binding from bind always has it, while a positional binding
     * has it only for a ConstraintLayout root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiscountBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout's root gets no layout params derived from a
        // parent and is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiscountBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build fitting layout params; attachment is
        // left to addView below, so root is always the layout's own top view.
        View root = inflater.inflate(R.layout.discount_banner, parent, false);
        // When attachToParent is true, parent must be non-null, or addView fails with
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a missing id throws after the root has already been added
        // to parent.
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static DiscountBannerBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after any break, it still holds the id whose
        // lookup failed.
        int id;
        // Each lookup sets id first, then breaks out of this block on null; the block ends in a
        // return, so the code after it runs only after a break.
        missingId: {
            // Lookups run in this order; for example, if rootLayout, discountLayout and
            // carouselPager are found but countdownText is not, id is left at R.id.countdownText,
            // later views are never searched, and the message names countdownText.
            id = R.id.rootLayout;
            View rootLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            id = R.id.discountLayout;
            View discountLayout = (View) ViewBindings.findChildViewById(rootView, id);
            if (discountLayout == null) {
                break missingId;
            }

            id = R.id.carouselPager;
            ViewPager2 carouselPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (carouselPager == null) {
                break missingId;
            }

            id = R.id.countdownText;
            TextView countdownText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.discountTitle;
            TextView discountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (discountTitle == null) {
                break missingId;
            }

            id = R.id.restoreBackupOption;
            View restoreBackupOptionView = ViewBindings.findChildViewById(rootView, id);
            if (restoreBackupOptionView == null) {
                break missingId;
            }
            // Bound only after its include view is found; this call runs the row's own lookups
            // under that view and can throw for a child missing from the row.
            DiscountBannerRestoreBackupOptionBinding restoreBackupOption = DiscountBannerRestoreBackupOptionBinding.bind(restoreBackupOptionView);

            id = R.id.changeEmailOption;
            View changeEmailOptionView = ViewBindings.findChildViewById(rootView, id);
            if (changeEmailOptionView == null) {
                break missingId;
            }
            DiscountBannerChangeEmailOptionBinding changeEmailOption = DiscountBannerChangeEmailOptionBinding.bind(changeEmailOptionView);

            id = R.id.changeGoalsOption;
            View changeGoalsOptionView = ViewBindings.findChildViewById(rootView, id);
            if (changeGoalsOptionView == null) {
                break missingId;
            }
            DiscountBannerChangeGoalsOptionBinding changeGoalsOption = DiscountBannerChangeGoalsOptionBinding.bind(changeGoalsOptionView);

            id = R.id.deleteRecordOption;
            View deleteRecordOptionView = ViewBindings.findChildViewById(rootView, id);
            if (deleteRecordOptionView == null) {
                break missingId;
            }
            DiscountBannerDeleteRecordOptionBinding deleteRecordOption = DiscountBannerDeleteRecordOptionBinding.bind(deleteRecordOptionView);

            id = R.id.changeSubscriptionOption;
            View changeSubscriptionOptionView = ViewBindings.findChildViewById(rootView, id);
            if (changeSubscriptionOptionView == null) {
                break missingId;
            }
            DiscountBannerChangeSubscriptionOptionBinding changeSubscriptionOption = DiscountBannerChangeSubscriptionOptionBinding.bind(changeSubscriptionOptionView);

            id = R.id.restoreLiteAppOption;
            View restoreLiteAppOptionView = ViewBindings.findChildViewById(rootView, id);
            if (restoreLiteAppOptionView == null) {
                break missingId;
            }
            DiscountBannerRestoreLiteAppOptionBinding restoreLiteAppOption = DiscountBannerRestoreLiteAppOptionBinding.bind(restoreLiteAppOptionView);

            id = R.id.discountBannerTextView;
            View discountBannerTextView = (View) ViewBindings.findChildViewById(rootView, id);
            if (discountBannerTextView == null) {
                break missingId;
            }

            id = R.id.discountBannerContinueBtn;
            View discountBannerContinueBtn = (View) ViewBindings.findChildViewById(rootView, id);
            if (discountBannerContinueBtn == null) {
                break missingId;
            }

            id = R.id.header;
            View header = (View) ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.layout;
            View layout = (View) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.layout1;
            View layout1 = (View) ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.footer;
            View footer = (View) ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.checkBox;
            View checkBox = (View) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.nameText;
            View nameText = (View) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.photoImage;
            View photoImage = (View) ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            View subtitleText = (View) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Every view has been found; rootView is cast to ConstraintLayout here, so binding a
            // root of another type fails with ClassCastException.
            return new DiscountBannerBinding((ConstraintLayout) rootView, rootLayout, discountLayout, carouselPager, countdownText, discountTitle, restoreBackupOption, changeEmailOption, changeGoalsOption, deleteRecordOption, changeSubscriptionOption, restoreLiteAppOption, discountBannerTextView, discountBannerContinueBtn, header, layout, layout1, footer, subtitle, title, checkBox, nameText, photoImage, subtitleText);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the id has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, so callers that want to catch it
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
