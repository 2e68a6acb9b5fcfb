/*
 * Groups the actions of ExercisePopupDialog into one function object chosen by kind. Kind 0
 * returns the app preferences and backs the dialog's viewModelLazy. Kind 1 turns off the
 * HAVE_TO_SHOW_EXERCISE_POPUP_INFO flag in those preferences and then opens
 * ExerciseDialogFragment. Any other kind opens the same fragment without touching the flag.
 */
package app.dialogs2

import android.os.Bundle
import app.data.preferences.AppPreferences
import app.exercises.ExerciseDialogFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

class ExerciseDialogLambda(private val owner: ExercisePopupDialog, private val kind: Int) : Function0<Any?> {


    override fun invoke(): Any? =
        when (kind) {
            0 -> owner.mPlanViewmodel.repository.localSource.appPreferences
            // Reading viewModelLazy.value runs kind 0 the first time it is read.
            1 -> {
                (owner.viewModelLazy.value as AppPreferences).preferences.edit().putBoolean(
                    "HAVE_TO_SHOW_EXERCISE_POPUP_INFO", false
                ).apply()
                // The fragment opens as a new, non-recurring exercise for the record's
                // realRegistrationDate. dailyRecordLive must already hold a value, or the !!
                // throws.
                val realRegistrationDate =
                    (owner.mPlanViewmodel.dailyRecordLive.value!! as DailyRecord).realRegistrationDate
                val bundle = Bundle()
                bundle.putBoolean("ARGS_IS_RECURRENT_EXERCISE", false)
                bundle.putBoolean("ARGS_IS_UPDATE_EXERCISE", false)
                bundle.putSerializable("ARGS_DATE", realRegistrationDate)
                ExerciseDialogFragment().apply {
                    arguments = bundle
                }.show(owner.parentFragmentManager, "")
            }
            else -> {
                val realRegistrationDate =
                    (owner.mPlanViewmodel.dailyRecordLive.value!! as DailyRecord).realRegistrationDate
                val bundle = Bundle()
                bundle.putBoolean("ARGS_IS_RECURRENT_EXERCISE", false)
                bundle.putBoolean("ARGS_IS_UPDATE_EXERCISE", false)
                bundle.putSerializable("ARGS_DATE", realRegistrationDate)
                ExerciseDialogFragment().apply {
                    arguments = bundle
                }.show(owner.parentFragmentManager, "")
            }
        }


}
