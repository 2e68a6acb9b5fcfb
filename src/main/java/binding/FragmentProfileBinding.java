/*
 * Holds the views of the profile screen layout. inflate creates the view tree and passes its root
 * to bind. bind looks up thirty views below that root in a fixed order and turns three of them
 * into nested bindings through those classes' own bind methods. It then stores everything in final
 * fields of one holder. The first id that cannot be found ends the lookups with a
 * NullPointerException naming that id. A nested binding that fails throws its own exception
 * instead.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dalrivo.technologies.Draleto.R;

/**
 * View binding for layout/fragment_profile.xml: the root and the views its users reach by id.
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * The layout's root, which is also what getRoot returns and what the caller adds to the
     * screen.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Most fields are typed plain View, so bind checks only that the id exists, not the widget
     * class. A caller needing widget methods must cast, and that cast is where a wrong type would
     * fail.
     */
    @NonNull
    public final View btnCloseDialogDeleteAccount2;

    @NonNull
    public final View cvPlansContainer;

    @NonNull
    public final View settingsAddPhoto;

    @NonNull
    public final View clDeleteAccount;

    @NonNull
    public final View tvAccept;

    @NonNull
    public final View tvCancelar;

    @NonNull
    public final View ivBanner;

    @NonNull
    public final View llSobreMi;

    @NonNull
    public final View tvInvitar;

    @NonNull
    public final View llNotificacion;

    @NonNull
    public final View llConnect;

    @NonNull
    public final View tvPremium;

    @NonNull
    public final View ratingBar;

    @NonNull
    public final View llHelp;

    @NonNull
    public final View llConfiguration;

    @NonNull
    public final View llDeleteAccount;

    @NonNull
    public final View avatarImageView;

    @NonNull
    public final View btnEditProfile;

    @NonNull
    public final View btnMenuOnlyProfileMode;

    @NonNull
    public final View btnPersonalizarFamiliarFasting;

    /**
     * Nested binding built from the view with id progressBarLayout. Its bind also requires a
     * groupProgressBarDefault child, so this field exists only when that child does.
     */
    @NonNull
    public final FragmentProfileProgressBarLayoutBinding progressBarLayout;

    @NonNull
    public final View layoutProfile;

    @NonNull
    public final View layoutConfiguration;

    @NonNull
    public final View edtSearch;

    /**
     * Nested binding over the view with id rlLoadingBackup. Its bind checks no children and only
     * casts the view to RelativeLayout.
     */
    @NonNull
    public final FragmentProfileLoadingBackupBinding rlLoadingBackup;

    /**
     * Unlike the plain View fields, this one and the next three are cast to their concrete types
     * during bind. A view of another type under these ids throws ClassCastException there.
     */
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final EditText editText;

    /**
     * Nested binding over the view with id progressContainer. Its bind requires a FrameLayout
     * child with id container.
     */
    @NonNull
    public final FragmentProfileProgressContainerBinding progressContainer;

    @NonNull
    public final ImageView profileImage;

    /**
     * Stores references without checks. bind, the one caller shown, passes only non-null views it
     * has already found.
     */
    public FragmentProfileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View btnCloseDialogDeleteAccount2,
            @NonNull View cvPlansContainer,
            @NonNull View settingsAddPhoto,
            @NonNull View clDeleteAccount,
            @NonNull View tvAccept,
            @NonNull View tvCancelar,
            @NonNull View ivBanner,
            @NonNull View llSobreMi,
            @NonNull View tvInvitar,
            @NonNull View llNotificacion,
            @NonNull View llConnect,
            @NonNull View tvPremium,
            @NonNull View ratingBar,
            @NonNull View llHelp,
            @NonNull View llConfiguration,
            @NonNull View llDeleteAccount,
            @NonNull View avatarImageView,
            @NonNull View btnEditProfile,
            @NonNull View btnMenuOnlyProfileMode,
            @NonNull View btnPersonalizarFamiliarFasting,
            @NonNull FragmentProfileProgressBarLayoutBinding progressBarLayout,
            @NonNull View layoutProfile,
            @NonNull View layoutConfiguration,
            @NonNull View edtSearch,
            @NonNull FragmentProfileLoadingBackupBinding rlLoadingBackup,
            @NonNull ComposeView composeView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull EditText editText,
            @NonNull FragmentProfileProgressContainerBinding progressContainer,
            @NonNull ImageView profileImage) {
        this.rootView = rootView;
        this.btnCloseDialogDeleteAccount2 = btnCloseDialogDeleteAccount2;
        this.cvPlansContainer = cvPlansContainer;
        this.settingsAddPhoto = settingsAddPhoto;
        this.clDeleteAccount = clDeleteAccount;
        this.tvAccept = tvAccept;
        this.tvCancelar = tvCancelar;
        this.ivBanner = ivBanner;
        this.llSobreMi = llSobreMi;
        this.tvInvitar = tvInvitar;
        this.llNotificacion = llNotificacion;
        this.llConnect = llConnect;
        this.tvPremium = tvPremium;
        this.ratingBar = ratingBar;
        this.llHelp = llHelp;
        this.llConfiguration = llConfiguration;
        this.llDeleteAccount = llDeleteAccount;
        this.avatarImageView = avatarImageView;
        this.btnEditProfile = btnEditProfile;
        this.btnMenuOnlyProfileMode = btnMenuOnlyProfileMode;
        this.btnPersonalizarFamiliarFasting = btnPersonalizarFamiliarFasting;
        this.progressBarLayout = progressBarLayout;
        this.layoutProfile = layoutProfile;
        this.layoutConfiguration = layoutConfiguration;
        this.edtSearch = edtSearch;
        this.rlLoadingBackup = rlLoadingBackup;
        this.composeView = composeView;
        this.constraintLayout = constraintLayout;
        this.editText = editText;
        this.progressContainer = progressContainer;
        this.profileImage = profileImage;
    }

    /**
     * Returns the same ConstraintLayout held in rootView, typed narrowly so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, no layout parameters are generated
     * for the root from its XML attributes until it is placed in a container.
     */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflated for parent's layout parameters, not attached (the profile screen's form). */
    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Same as the three-argument form with attachToParent false. parent only provides layout
        // parameters and is never touched, so a null parent is allowed here.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's root rather than parent, which the cast in
        // bind requires. Attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true. A null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up every view by id; the first one missing stops the lookups and throws.
     */
    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Holds the id being searched for, so after a break it still names the view that was not
        // found.
        int id;
        // Any break leaves the labelled block and falls through to the throw below. Only a full
        // run reaches the return inside the block.
        missingId: {
            // Lookups run in this order, so when several ids are missing the message names the
            // earliest one. For example, if cvPlansContainer is missing, the break happens with id
            // set to R.id.cvPlansContainer, and btnCloseDialogDeleteAccount2 has already been
            // found. No later id is searched.
            id = R.id.btnCloseDialogDeleteAccount2;
            // The cast to View cannot fail. Any found view qualifies.
            View btnCloseDialogDeleteAccount2 = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnCloseDialogDeleteAccount2 == null) {
                break missingId;
            }

            id = R.id.cvPlansContainer;
            View cvPlansContainer = (View) ViewBindings.findChildViewById(rootView, id);
            if (cvPlansContainer == null) {
                break missingId;
            }

            id = R.id.settingsAddPhoto;
            View settingsAddPhoto = (View) ViewBindings.findChildViewById(rootView, id);
            if (settingsAddPhoto == null) {
                break missingId;
            }

            id = R.id.clDeleteAccount;
            View clDeleteAccount = (View) ViewBindings.findChildViewById(rootView, id);
            if (clDeleteAccount == null) {
                break missingId;
            }

            id = R.id.tvAccept;
            View tvAccept = (View) ViewBindings.findChildViewById(rootView, id);
            if (tvAccept == null) {
                break missingId;
            }

            id = R.id.tvCancelar;
            View tvCancelar = (View) ViewBindings.findChildViewById(rootView, id);
            if (tvCancelar == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            View ivBanner = (View) ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.llSobreMi;
            View llSobreMi = (View) ViewBindings.findChildViewById(rootView, id);
            if (llSobreMi == null) {
                break missingId;
            }

            id = R.id.tvInvitar;
            View tvInvitar = (View) ViewBindings.findChildViewById(rootView, id);
            if (tvInvitar == null) {
                break missingId;
            }

            id = R.id.llNotificacion;
            View llNotificacion = (View) ViewBindings.findChildViewById(rootView, id);
            if (llNotificacion == null) {
                break missingId;
            }

            id = R.id.llConnect;
            View llConnect = (View) ViewBindings.findChildViewById(rootView, id);
            if (llConnect == null) {
                break missingId;
            }

            id = R.id.tvPremium;
            View tvPremium = (View) ViewBindings.findChildViewById(rootView, id);
            if (tvPremium == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            View ratingBar = (View) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.llHelp;
            View llHelp = (View) ViewBindings.findChildViewById(rootView, id);
            if (llHelp == null) {
                break missingId;
            }

            id = R.id.llConfiguration;
            View llConfiguration = (View) ViewBindings.findChildViewById(rootView, id);
            if (llConfiguration == null) {
                break missingId;
            }

            id = R.id.llDeleteAccount;
            View llDeleteAccount = (View) ViewBindings.findChildViewById(rootView, id);
            if (llDeleteAccount == null) {
                break missingId;
            }

            id = R.id.avatarImageView;
            View avatarImageView = (View) ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }

            id = R.id.btnEditProfile;
            View btnEditProfile = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnEditProfile == null) {
                break missingId;
            }

            id = R.id.btnMenuOnlyProfileMode;
            View btnMenuOnlyProfileMode = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnMenuOnlyProfileMode == null) {
                break missingId;
            }

            id = R.id.btnPersonalizarFamiliarFasting;
            View btnPersonalizarFamiliarFasting = (View) ViewBindings.findChildViewById(rootView, id);
            if (btnPersonalizarFamiliarFasting == null) {
                break missingId;
            }

            id = R.id.progressBarLayout;
            // The raw view is found first, so a missing id is reported here with this method's
            // message rather than from inside the nested bind.
            View progressBarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayoutView == null) {
                break missingId;
            }
            // A missing groupProgressBarDefault child, or a root that is not a LinearLayout,
            // throws from the nested bind. That exception leaves this method directly, skipping
            // the message built below.
            FragmentProfileProgressBarLayoutBinding progressBarLayout = FragmentProfileProgressBarLayoutBinding.bind(progressBarLayoutView);

            id = R.id.layoutProfile;
            View layoutProfile = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutProfile == null) {
                break missingId;
            }

            id = R.id.layoutConfiguration;
            View layoutConfiguration = (View) ViewBindings.findChildViewById(rootView, id);
            if (layoutConfiguration == null) {
                break missingId;
            }

            id = R.id.edtSearch;
            View edtSearch = (View) ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.rlLoadingBackup;
            // Looked up as a plain view, like progressBarLayout, before being wrapped.
            View rlLoadingBackupView = ViewBindings.findChildViewById(rootView, id);
            if (rlLoadingBackupView == null) {
                break missingId;
            }
            // The nested bind only rejects null and casts to RelativeLayout. A view of another
            // type under this id throws ClassCastException.
            FragmentProfileLoadingBackupBinding rlLoadingBackup = FragmentProfileLoadingBackupBinding.bind(rlLoadingBackupView);

            id = R.id.composeView;
            // The cast throws ClassCastException if the view under this id is not a ComposeView.
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            // This ConstraintLayout is a child found by id, distinct from the root passed to the
            // constructor as rootView.
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.editText;
            // The cast throws ClassCastException if the view with this id is not an EditText.
            EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.progressContainer;
            // Found as a plain view, then handed to the nested bind, which needs it to be a
            // FrameLayout holding a FrameLayout with id container.
            View progressContainerView = ViewBindings.findChildViewById(rootView, id);
            if (progressContainerView == null) {
                break missingId;
            }
            // A missing container child throws from the nested bind, naming container, before
            // profileImage is searched.
            FragmentProfileProgressContainerBinding progressContainer = FragmentProfileProgressContainerBinding.bind(progressContainerView);

            id = R.id.profileImage;
            // This is the last lookup. A missing profileImage is reported only after all
            // twenty-nine earlier ids were found.
            ImageView profileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. Many share the type View,
            // so a swapped pair would still compile and bind the wrong views. The root cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentProfileBinding((ConstraintLayout) rootView, btnCloseDialogDeleteAccount2, cvPlansContainer, settingsAddPhoto, clDeleteAccount, tvAccept, tvCancelar, ivBanner, llSobreMi, tvInvitar, llNotificacion, llConnect, tvPremium, ratingBar, llHelp, llConfiguration, llDeleteAccount, avatarImageView, btnEditProfile, btnMenuOnlyProfileMode, btnPersonalizarFamiliarFasting, progressBarLayout, layoutProfile, layoutConfiguration, edtSearch, rlLoadingBackup, composeView, constraintLayout, editText, progressContainer, profileImage);
        }
        // Turns the saved id into its full entry name, for example package:id/cvPlansContainer, so
        // the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller sees a NullPointerException even though nothing was dereferenced. It stands
        // for a layout that lacks a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
