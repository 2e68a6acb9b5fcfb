/*
 * Ties screenshot detection to an activity's start and stop. On onStart it creates a
 * ScreenshotCaptureCallback for the activity chosen by screenId, stores it in that activity's
 * screenCaptureCallback field and registers it. On onStop it unregisters that stored callback and
 * clears the field. The field is the state shared by the two calls: registration happens only
 * while it is null, and the instance that is unregistered is the one that was registered.
 * Registration needs Android 14 (UPSIDE_DOWN_CAKE) or later, and on older versions nothing is
 * registered.
 */
package app.coach

import android.os.Build
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import support.ScreenOwner
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodActivity
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity
import com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder.MealPlanBuilderActivity

/**
 * screenId uses the same mapping as ScreenshotCaptureCallback: 0 coach, 1 menu, 2 meal plan
 * builder, and anything else food comparison. owner must match it or the casts throw.
 */
class ScreenshotLifecycleObserver(
    val owner: ScreenOwner,
    val screenId: Int,
) : DefaultLifecycleObserver {

    /** The coach screen's form: screen 0, DraletoCoachActivity. */
    constructor(owner: ScreenOwner) : this(owner, 0)

    /**
     * The LifecycleOwner parameter shadows the owner property, so the body uses this.owner for the
     * ScreenOwner the observer was built with.
     */
    override fun onStart(owner: LifecycleOwner) {
        when(screenId){
            0 -> {
                super.onStart(owner)
                Log.d("ScreenshotListener", "Lifecycle onStart: Registering callback.")
                // registerScreenCaptureCallback exists only from API 34, so below that the
                // callback is neither created nor stored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // The null check stops a second onStart without an onStop in between from
                    // registering another callback and overwriting the reference to the first.
                    if ((this.owner as DraletoCoachActivity).screenCaptureCallback == null) {
                        (this.owner as DraletoCoachActivity).screenCaptureCallback = ScreenshotCaptureCallback(this.owner, 0)
                        (this.owner as DraletoCoachActivity).registerScreenCaptureCallback(
                            (this.owner as DraletoCoachActivity).mainExecutor,
                            (this.owner as DraletoCoachActivity).screenCaptureCallback!!
                        )
                    }
                }
            }
            // Menu branch; its callback is built with id 1, so screenshots take the share-launcher
            // path.
            1 -> {
                super.onStart(owner)
                Log.d("ScreenshotListener", "Lifecycle onStart: Registering callback.")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if ((this.owner as MenuActivity).screenCaptureCallback == null) {
                        (this.owner as MenuActivity).screenCaptureCallback = ScreenshotCaptureCallback(this.owner, 1)
                        (this.owner as MenuActivity).registerScreenCaptureCallback(
                            (this.owner as MenuActivity).mainExecutor,
                            (this.owner as MenuActivity).screenCaptureCallback!!
                        )
                    }
                }
            }
            // Meal plan builder branch; its callback is built with id 2.
            2 -> {
                super.onStart(owner)
                Log.d("ScreenshotListener", "Lifecycle onStart: Registering callback.")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if ((this.owner as MealPlanBuilderActivity).screenCaptureCallback == null) {
                        (this.owner as MealPlanBuilderActivity).screenCaptureCallback = ScreenshotCaptureCallback(this.owner, 2)
                        (this.owner as MealPlanBuilderActivity).registerScreenCaptureCallback(
                            (this.owner as MealPlanBuilderActivity).mainExecutor,
                            (this.owner as MealPlanBuilderActivity).screenCaptureCallback!!
                        )
                    }
                }
            }
            else -> {
                // Any other screenId registers a callback with id 3, which
                // ScreenshotCaptureCallback handles in its else branch as CompareFoodActivity.
                super.onStart(owner)
                Log.d("ScreenshotListener", "Lifecycle onStart: Registering callback.")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if ((this.owner as CompareFoodActivity).screenCaptureCallback == null) {
                        (this.owner as CompareFoodActivity).screenCaptureCallback = ScreenshotCaptureCallback(this.owner, 3)
                        (this.owner as CompareFoodActivity).registerScreenCaptureCallback(
                            (this.owner as CompareFoodActivity).mainExecutor,
                            (this.owner as CompareFoodActivity).screenCaptureCallback!!
                        )
                    }
                }
            }
        }
    }

    /**
     * Unregistering uses the stored reference rather than a new callback, because the platform
     * needs the exact instance that was registered.
     */
    override fun onStop(owner: LifecycleOwner) {
        when(screenId){
            0 -> {
                super.onStop(owner)
                Log.d("ScreenshotListener", "Lifecycle onStop: Unregistering callback.")
                (this.owner as DraletoCoachActivity).screenCaptureCallback?.let {
                    // onStart sets the field only on API 34 or later, so on older versions this
                    // block finds null and does nothing. On every path through it the field is
                    // nulled, so the next onStart registers afresh.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        (this.owner as DraletoCoachActivity).unregisterScreenCaptureCallback(it)
                    }
                    (this.owner as DraletoCoachActivity).screenCaptureCallback = null
                }
            }
            1 -> {
                super.onStop(owner)
                Log.d("ScreenshotListener", "Lifecycle onStop: Unregistering callback.")
                (this.owner as MenuActivity).screenCaptureCallback?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        (this.owner as MenuActivity).unregisterScreenCaptureCallback(it)
                    }
                    (this.owner as MenuActivity).screenCaptureCallback = null
                }
            }
            2 -> {
                super.onStop(owner)
                Log.d("ScreenshotListener", "Lifecycle onStop: Unregistering callback.")
                (this.owner as MealPlanBuilderActivity).screenCaptureCallback?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        (this.owner as MealPlanBuilderActivity).unregisterScreenCaptureCallback(it)
                    }
                    (this.owner as MealPlanBuilderActivity).screenCaptureCallback = null
                }
            }
            else -> {
                super.onStop(owner)
                Log.d("ScreenshotListener", "Lifecycle onStop: Unregistering callback.")
                (this.owner as CompareFoodActivity).screenCaptureCallback?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        (this.owner as CompareFoodActivity).unregisterScreenCaptureCallback(it)
                    }
                    (this.owner as CompareFoodActivity).screenCaptureCallback = null
                }
            }
        }
    }
}
