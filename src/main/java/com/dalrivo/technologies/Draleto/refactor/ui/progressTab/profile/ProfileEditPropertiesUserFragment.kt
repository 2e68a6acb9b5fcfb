/*
 * Edit form for a user's name and description. onCreateView binds the views. onViewCreated fills
 * them at once when mUserViewModel is already present, and otherwise waits for
 * HomeViewModel.userLiveData to emit a non-null user. hasUserLoaded lets that delayed setup run at
 * most once per fragment instance, so later emissions do not add text watchers and click listeners
 * a second time.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.pushnotification.sheet.HomeViewModel
import app.text.FragmentEditPropertiesUserBinding
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import priveria.coroutines.PriveRiaViewModel

class ProfileEditPropertiesUserFragment : BaseFragment() {

    private var _binding: FragmentEditPropertiesUserBinding? = null

    /** The views while they exist (null outside onCreateView..onDestroyView). */
    val binding: FragmentEditPropertiesUserBinding?
        get() = _binding
    private val mainViewModel: HomeViewModel by activityViewModels()

    internal val profileViewModel: PriveRiaViewModel by activityViewModels()

    /**
     * Set only by the observer and never reset, so it stays true across a recreated view for as
     * long as this fragment instance lives.
     */
    private var hasUserLoaded = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewTree = inflater.inflate(R.layout.fragment_edit_properties_user, container, false)

        _binding = FragmentEditPropertiesUserBinding.bind(viewTree)

        return _binding!!.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both branches lead to setupViews and setupListeners; the else branch only defers them
        // until a user arrives.
        if (mUserViewModel != null) {
            setupViews()
            setupListeners()
        } else {
            setupObservers()
        }
    }


    override fun setupListeners() {

        // Tapping anywhere on a field's surrounding layout moves focus to that field's input.
        _binding!!.layoutName.setOnClickListener(View.OnClickListener { _binding!!.nameInput.requestFocus() })
        _binding!!.layoutDescription.setOnClickListener(View.OnClickListener { _binding!!.descriptionInput.requestFocus() })

    }

    override fun setupObservers() {
        mainViewModel.userLiveData.observe(viewLifecycleOwner) { user ->
            if (!hasUserLoaded && user != null) {
                setupViews()
                setupListeners()
                hasUserLoaded = true
            }
        }

    }

    override fun setupViews() {


        val nameTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        }

        val descriptionTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        }

        // Watchers are added rather than replaced, so each call to setupViews adds another pair.
        _binding!!.nameInput.addTextChangedListener(nameTextWatcher)
        _binding!!.descriptionInput.addTextChangedListener(descriptionTextWatcher)

        // The fields are filled from mUserViewModel; the user emitted to the observer only
        // triggers this call, so while mUserViewModel is still null the inputs stay empty.
        val user = mUserViewModel
        if (user != null) {

            _binding!!.nameInput.setText(user.name)

            _binding!!.descriptionInput.setText(user.description)


        }

    }


}
