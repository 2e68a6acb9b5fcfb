/*
 * Bottom sheet where the user reviews and edits age, gender and height. On open it takes two
 * copies of the user: mUserCopy receives each edit and userSnapshot keeps the opening state. Row
 * taps navigate to picker sheets, and their answers return through fragment result listeners.
 * These update mUserCopy, record the field with insertUserField on mUserViewModel and dispatch
 * RESULT_KEY_OPEN_CONFIRM_SAVE_USER_DATA with an empty bundle. setupViews renders the current
 * copy.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan

import app.helpers.AppHelpers
import app.binding.TeamsResultBinding
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import dagger.hilt.android.AndroidEntryPoint
import app.locale.Genders
import app.ui.actions2.StringResources
import app.ui.actions2.deepCopy
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet as CoachBottomSheet
import app.data.preferences.Constants
import app.plan.actions.ConfigurationPlanViewModel
import units.UnitConverter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import java.util.Date

@AndroidEntryPoint
class UserDataFragment : CoachBottomSheet() {

    internal val viewModel: ConfigurationPlanViewModel by viewModels()

    private var _binding: TeamsResultBinding? = null
    /**
     * Valid only between onCreateView, which sets _binding, and onDestroyView, which clears it; it
     * throws outside that span.
     */
    internal val binding get() = _binding!!

    /**
     * Set only in onViewCreated, so every listener and setupViews reading it throws
     * UninitializedPropertyAccessException if that setup was skipped.
     */
    lateinit var mUserCopy: User
    private lateinit var userSnapshot: User

    /** The user as the sheet opened with it, to tell whether anything was edited. */
    val mUserCopyBackup: User get() = userSnapshot

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TeamsResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Nothing is set up when mUserViewModel is null or isCoreDataAvailableToInit returns
        // false. Otherwise two separate copies are taken: one to edit and one to compare against.
        if (mUserViewModel != null && isCoreDataAvailableToInit()) {

            mUserCopy = mUserViewModel!!.deepCopy()
            userSnapshot = mUserViewModel!!.deepCopy()

            setupViews()

            Handler(Looper.getMainLooper()).postDelayed({
            }, 200)
        }

    }

    override fun setupListeners() {

        // All three rows open the same generic picker with different flag pairs, and all answer
        // under ARGS_CALLBACK_GENERIC_PICKER.
        binding.rowContainer.rowLayout.setOnClickListener {

            val action =
                UserDataFragmentDirections.actionUserDataFragmentToGenericPickerBottomSheet(
                    false,
                    true,
                    requestKey = "ARGS_CALLBACK_GENERIC_PICKER"
                )
            findNavController().navigate(action)
        }
        binding.heightText.setOnClickListener {

            val action =
                UserDataFragmentDirections.actionUserDataFragmentToGenericPickerBottomSheet(
                    true,
                    false,
                    requestKey = "ARGS_CALLBACK_GENERIC_PICKER"
                )
            findNavController().navigate(action)
        }
        binding.genderText.setOnClickListener {

            val action =
                UserDataFragmentDirections.actionUserDataFragmentToGenericPickerBottomSheet(
                    isGeneric = true,
                    isFromUser = true,
                    requestKey = "ARGS_CALLBACK_GENERIC_PICKER"
                )
            findNavController().navigate(action)
        }

        // Weight arrives as a string: a missing value becomes 0 and a non-numeric one throws
        // NumberFormatException. The dispatch runs even when the bundle has no weight key.
        setFragmentResultListener("ARGS_CALLBACK") { _, bundle ->

            if (bundle.containsKey(Constants.key_WEIGTH_NEW)) {
                val newWeigth = bundle.getString(Constants.key_WEIGTH_NEW)
                mUserCopy.weigth = newWeigth?.toInt() ?: 0
                mUserViewModel!!.insertUserField(Constants.key_WEIGTH_NEW, mUserCopy.weigth)
            }

            NoticeBoardNavigator.dispatchResult(
                requireActivity(),
                Constants.RESULT_TYPE_PERSONALIZE_PLAN,
                Constants.RESULT_KEY_OPEN_CONFIRM_SAVE_USER_DATA,
                Bundle()
            )


        }

        // Height and gender may come together. Each present key is applied, and one dispatch
        // follows either way.
        setFragmentResultListener("ARGS_CALLBACK_GENERIC_PICKER") { _, bundle ->

            if (bundle.containsKey(Constants.key_HEIGTH_NEW)) {
                val newHeigth = bundle.getString(Constants.key_HEIGTH_NEW)
                mUserCopy.height = newHeigth?.toInt() ?:0
                mUserViewModel!!.insertUserField(Constants.key_HEIGTH_NEW, mUserCopy.height)
            }
            if (bundle.containsKey(Constants.key_GENDER_NEW)) {
                val newGender = bundle.getInt(Constants.key_GENDER_NEW)
                mUserCopy.updateGenderSelection(newGender)
                mUserViewModel!!.insertUserField(Constants.key_GENDER_NEW, mUserCopy.gender)
            }

            NoticeBoardNavigator.dispatchResult(
                requireActivity(),
                Constants.RESULT_TYPE_PERSONALIZE_PLAN,
                Constants.RESULT_KEY_OPEN_CONFIRM_SAVE_USER_DATA,
                Bundle()
            )
        }

        // Each key here also writes to mUserViewModel and zeroes the other field: height resets
        // gender selection to 0, and gender resets height to 0. A bundle with both keys leaves
        // height 0 on mUserViewModel and dispatches twice.
        setFragmentResultListener("AGRS_USERS") { _, bundle ->

            if (bundle.containsKey(Constants.key_HEIGTH_NEW)) {

                val newHeigth = bundle.getString(Constants.key_HEIGTH_NEW)

                mUserViewModel?.updateHeight(newHeigth?.toInt() ?:0)
                mUserViewModel?.updateGenderSelection(0)

                mUserCopy.height = newHeigth?.toInt() ?: 0

                mUserViewModel!!.insertUserField(Constants.key_HEIGTH_NEW, mUserCopy.height)

                NoticeBoardNavigator.dispatchResult(
                    requireActivity(),
                    Constants.RESULT_TYPE_PERSONALIZE_PLAN,
                    Constants.RESULT_KEY_OPEN_CONFIRM_SAVE_USER_DATA,
                    Bundle()
                )

            }
            if (bundle.containsKey(Constants.key_GENDER_NEW)) {


                val newGender = bundle.getInt(Constants.key_GENDER_NEW)

                mUserViewModel?.updateHeight(0)
                mUserViewModel?.updateGenderSelection(newGender)

                mUserCopy.updateGenderSelection(newGender)
                mUserViewModel!!.insertUserField(Constants.key_GENDER_NEW, mUserCopy.gender)

                NoticeBoardNavigator.dispatchResult(
                    requireActivity(),
                    Constants.RESULT_TYPE_PERSONALIZE_PLAN,
                    Constants.RESULT_KEY_OPEN_CONFIRM_SAVE_USER_DATA,
                    Bundle()
                )

            }

        }

        // The cast fails if the bundle has no Date under key_DATA_AGE. birthday is assigned before
        // mUserCopy.age is read for the stored field, and setBirthDate receives epoch milliseconds
        // from Date.time.
        setFragmentResultListener("callback_PickerAgeBottomSheet") { _, bundle ->
            val firstDate: Date = bundle.getSerializable(Constants.key_DATA_AGE) as Date
            val age = AppHelpers.getAge(firstDate)

            mUserCopy.birthday = firstDate
            mUserViewModel!!.setBirthDate(firstDate.time)
            mUserViewModel!!.insertUserField(Constants.key_DATA_AGE, mUserCopy.age)

            NoticeBoardNavigator.dispatchResult(
                requireActivity(),
                Constants.RESULT_TYPE_PERSONALIZE_PLAN,
                Constants.RESULT_KEY_OPEN_CONFIRM_SAVE_USER_DATA,
                Bundle()
            )

        }
        // Tied to viewLifecycleOwner, so it is removed with the view; back always dismisses the
        // sheet.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                val hasDataChanged = userSnapshot != mUserCopy
                if (hasDataChanged){
                    dismiss()
                }else
                    dismiss()
            }

        })

        binding.ageText.setOnClickListener {

            val action = UserDataFragmentDirections.actionDashGoalFragmentToPickerAgeBottomSheet()
            findNavController().navigate(action)
        }

    }

    override fun setupObservers() {


    }

    override fun setupViews() {

        binding.ageText.text = "${mUserCopy.age} ${getString(R.string.lb_years_old)}"

        Log.d("gender", mUserCopy.gender.toString())

        // Picks the Genders entry whose value equals mUserCopy.gender. With no match the text is
        // set to null and the field shows empty.
        binding.genderText.text = Genders.values().firstOrNull { mUserCopy.gender == it.value }?.let {
            StringResources.getString(it.labelRes, requireContext())
        }

        // Only "metric" and "imperial" are accepted; a null preferences chain or any other unit
        // throws Failure.InconsistentData. Metric height 170 shows "170 cm". Imperial drops
        // fractions, so 6.9 inches shows as 6.
        val heightText = when (mUserCopy.preferences?.metricPreferences?.lengthUnit) {
            "metric" -> "${mUserCopy.height} cm"
            "imperial" -> {
                val (feet, inches) = UnitConverter.toFeetAndInches(mUserCopy.height)
                "${feet.toInt()} ${getString(R.string.unit_ft)} ${inches.toInt()} ${getString(R.string.lb_in)}"
            }
            else -> throw Failure.InconsistentData()
        }
        binding.heightText.text = heightText
    }

}
