/*
 * Returns a value from the meal-plan loading fragment, chosen by the kind fixed at construction.
 * The value is either the view model's complete data or a boolean or delete-all extra from the
 * hosting activity's intent.
 */
package app.callbacks3

import android.os.Build
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.signin.views.InitialOnboardingMealPlanLoadingFragment
import app.restore.DeleteType as DeleteAllArgs

class OnboardingFragmentValueSupplier(val fragment: InitialOnboardingMealPlanLoadingFragment, val kind: Int) : () -> Any?  {
    override fun invoke(): Any? {
        when(kind){

            0 -> {
                return fragment.viewModel.completeData
            }

            1 -> {
                // A missing activity or extra gives false, so kinds 1, 2 and 4 always return a
                // Boolean.
                return fragment.activity?.intent?.getBooleanExtra(
                    "isRedoingDiet",
                    false
                ) ?: false
            }

            2 -> {
                return fragment.activity?.intent?.getBooleanExtra(
                    "ARGS_REDO_MEAL_PLAN_AFTER_PURCHASE_SETUP_AGAIN",
                    false
                ) ?: false
            }

            3 -> {
                // No activity or intent yields null. API 33 and above use the typed overload;
                // older versions cast and give null on a type mismatch.
                val intent = fragment.activity?.intent ?: return null
                return if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("ARGS_DELETE_ALL", DeleteAllArgs::class.java)
                } else {
                    intent.getSerializableExtra("ARGS_DELETE_ALL") as? DeleteAllArgs
                }

            }

            4 -> {
                return fragment.activity?.intent?.getBooleanExtra("ARGS_START_NEW_PHASE",
                    false
                ) == true
            }

        }
        // Kinds outside 0 to 4 land here, setting the password flag to true and returning Unit.
        fragment.viewModel.passwordLiveData.value = true

        return Unit
    }
}
