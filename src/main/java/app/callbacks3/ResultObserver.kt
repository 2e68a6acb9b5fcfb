package app.callbacks3

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.blog.MealItemResponseObserver
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity

/**
 * The answer of a lookup, by kind. Kind 1: the blog page's lookup by catalogue id (BlogBundleHandler);
 * the item answered opens over the page as the creator's item does (MealItemResponseObserver 0).
 * Kind 4: the onboarding's result after a sign-up (OnBoardingStateCollector kind 3); once it is in,
 * the survey is submitted (not when it redid a diet) and the main screen opens in a task of its own.
 * It does not call navigateAfterOnboarding, which reads userLastData's redo flag: its caller hands it userData's.
 */
class ResultObserver private constructor(
    private val kind: Int,
    private val fragment: Fragment?,
    private val activity: OnBoardingActivity?,
    private val flag: Boolean,
) : Observer<Any?> {

    constructor(kind: Int, fragment: Fragment, isForcedUnlocked: Boolean) : this(kind, fragment, null, isForcedUnlocked)

    constructor(kind: Int, activity: OnBoardingActivity, redoDiet: Boolean) : this(kind, null, activity, redoDiet)

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> MealItemResponseObserver(fragment!!, flag, "", "", false, 0).onChanged(value)
            4 -> if (value is Response.Success<*>) {
                val activity = activity!!
                if (!flag) activity.onBoardingViewModel.submitOnBoarding()
                activity.startActivity(Intent(activity.applicationContext, MenuActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                })
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
