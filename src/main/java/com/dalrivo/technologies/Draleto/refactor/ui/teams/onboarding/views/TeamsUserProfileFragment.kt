/*
 * Lets the user edit a display name and picture. onCreateView checks that each required child
 * exists and builds a binding from them. onViewCreated starts loading the shared data, and every
 * messageState emission redraws the avatar and name. The menu action saves the typed name through
 * profileViewModel while a progress bar shows. The button opens a content picker, and the chosen
 * uri goes to uploadImage. Listeners and observers are attached only when mUserViewModel is
 * non-null, so with a null user model the screen shows without any of them.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.teams.onboarding.views

import bindings.CrashReportManager
import app.ui.actions2.ViewUtils
import app.pushnotification.sheet.HomeViewModel
import livedata.LiveDataUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import base.BaseProfileFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.c
import com.bumptech.glide.i
import com.google.android.material.imageview.ShapeableImageView
import com.dalrivo.technologies.Draleto.R
import androidx.viewbinding.ViewBindings as ViewBindingUtils
import viewmodel.TeamsViewModel

class TeamsUserProfileFragment :
    BaseProfileFragment() {
    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * in it and outlives this fragment's view.
     */
    val profileViewModel: TeamsViewModel by activityViewModels()
    var binding: CrashReportManager? = null

    val menuSharedViewModel: HomeViewModel by activityViewModels()

    /**
     * Activity result registration must happen before the fragment is started, so it is done as a
     * field initializer. A cancelled pick gives a null uri, and nothing is uploaded.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let {
                profileViewModel.uploadImage(requireContext(), it)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(2131558928, container, false)
        // Tracks the id of the view being looked up, reported if it is missing
        var missingId = 2131362342
        // Nine lookups are nested, each guarded by the previous one. Three of them (the
        // ConstraintLayout and both TextViews) only confirm that the view is present and are not
        // kept.
        val button = ViewBindingUtils.findChildViewById(view, 2131362342) as Button?
        if (button != null) {
            missingId = 2131362937
            if ((ViewBindingUtils.findChildViewById(view, 2131362937) as ConstraintLayout?) != null) {
                missingId = 2131363379
                val editText = ViewBindingUtils.findChildViewById(view, 2131363379) as EditText?
                if (editText != null) {
                    missingId = 2131365128
                    val progressBar = ViewBindingUtils.findChildViewById(view, 2131365128) as ProgressBar?
                    if (progressBar != null) {
                        missingId = 2131365688
                        val imageView = ViewBindingUtils.findChildViewById(view, 2131365688) as ImageView?
                        if (imageView != null) {
                            missingId = 2131365701
                            val avatarImage = ViewBindingUtils.findChildViewById(view, 2131365701) as ShapeableImageView?
                            if (avatarImage != null) {
                                missingId = 2131365702
                                val avatarOverlay = ViewBindingUtils.findChildViewById<View>(view, 2131365702)
                                if (avatarOverlay != null) {
                                    missingId = 2131365892
                                    if ((ViewBindingUtils.findChildViewById(view, 2131365892) as TextView?) != null) {
                                        missingId = 2131366679
                                        if ((ViewBindingUtils.findChildViewById(view, 2131366679) as TextView?) != null) {
                                            binding = CrashReportManager(view as ConstraintLayout, button, editText,
                                                progressBar, imageView, avatarImage, avatarOverlay)
                                            // Enabling the options menu lets onCreateOptionsMenu
                                            // add the generic item whose selection saves the
                                            // profile.
                                            setHasOptionsMenu(true)
                                            return binding!!.root as ConstraintLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.generic_item_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Only action_generic_button is consumed here, by returning true; any other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_generic_button -> {
                saveProfile()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    /**
     * The typed text is copied into the user model before the request, so the model holds the new
     * name whatever the result. With a null mUserViewModel nothing is sent and the spinner stays
     * hidden.
     */
    fun saveProfile() {
        mUserViewModel?.let {
            it.name = (binding!!.thirdView as EditText).text.toString()
            ViewUtils.setVisible(binding!!.fourthView as ProgressBar, true)

            // The request sends a map with a single key holding the new name, together with the
            // whole user model.
            val nameMap = hashMapOf("nombre" to it.name)

            // The callback ignores the result value and only hides the progress bar. Observing
            // with viewLifecycleOwner ties the callback to this view's lifetime.
            LiveDataUtils.observeResult(
                profileViewModel.updateUserProfile(nameMap, it),
                viewLifecycleOwner,
            ) { _ ->
                ViewUtils.setVisible(binding!!.fourthView as ProgressBar, false)
            }
        }
    }

    /**
     * Runs on every resume, so each time the fragment returns the action bar is shown again with
     * an up arrow and no title. The cast requires an AppCompatActivity host.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.show()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        mUserViewModel?.let {
            // loadInitialData runs only while messageState has no value, so returning to this
            // screen reuses data already held by the shared view model.
            if (menuSharedViewModel.messageState.value == null) {
                menuSharedViewModel.loadInitialData()
            }
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.root as ConstraintLayout) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                insets
            }
            setupObservers()
            setupListeners()
        }
    }

    override fun setupListeners() {
        (binding!!.secondView as Button).setOnClickListener {
            pickImageLauncher.launch("image/*")
        }
        (binding!!.fifthView as ImageView).setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * LiveData delivers its current value on observe, so the view is drawn at once if data is
     * already loaded, and again on each later emission.
     */
    override fun setupObservers() {
        menuSharedViewModel.messageState.observe(viewLifecycleOwner) {
            setupViews()
        }
    }

    /**
     * Chooses the avatar source. With a non-empty name and picture URL, it loads that URL. With a
     * name but an empty or null URL, it asks loadDefaultPicture for one. With no name, it shows
     * default_user directly. For example, name "Ana" with an empty pictureURL takes the
     * loadDefaultPicture branch.
     */
    override fun setupViews() {
        val user = mUserViewModel
        if (mUserViewModel?.name?.isNotEmpty() == true) {
            if (mUserViewModel?.pictureURL?.isNotEmpty() == true) {
                // If isFragmentReady returns false the load is skipped, leaving the current image
                // in place.
                if (ViewUtils.isFragmentReady(this, this)) {
                    Glide
                        .with(requireContext())
                        .load(mUserViewModel?.pictureURL)
                        .i(R.drawable.default_user)
                        .c()
                        .into(binding!!.sixthView as ShapeableImageView)
                }
            } else {
                // A null URL from this LiveData is ignored, and the avatar keeps its current
                // image.
                profileViewModel
                    .loadDefaultPicture()
                    .observe(viewLifecycleOwner) { imageUrl ->
                        imageUrl?.let {
                            if (ViewUtils.isFragmentReady(this, this)) {
                                Glide
                                    .with(requireContext())
                                    .load(it)
                                    .i(R.drawable.default_user)
                                    .c()
                                    .into(binding!!.sixthView as ShapeableImageView)
                            }
                        }
                    }
            }
        } else {
            (binding!!.sixthView as ShapeableImageView).setImageResource(R.drawable.default_user)
        }
        // Puts the stored name in the field, or only sets the hint when the name is null or empty.
        if (user?.name?.isNotEmpty() == true) {
            (binding!!.thirdView as EditText).setText(user.name)
        } else {
            (binding!!.thirdView as EditText).hint = getString(R.string.team_profile_name_hint)
        }
    }

    /**
     * Sets activeFragmentState in mMenuSharedViewModels to 0 when this view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mMenuSharedViewModels.activeFragmentState.value = 0
    }
}
