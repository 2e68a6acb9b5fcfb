/*
 * Serves as one callback type for many plan-screen events, with kind choosing the branch and p1
 * cast to what that branch expects: an activity result, a view, a boolean, a tap offset, a Uri, a
 * bitmap or a touch event. A value of another type fails at that cast. Most branches act through
 * composeParams, navigating its fragment or writing LiveData on its view models, and mostly use !!
 * on the parts they read, so a missing view model or user throws. Kinds 1 and 2 build new handlers
 * of kinds 4 and 3 for view clicks.
 */
package app.ui.compose2

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.compose.ui.geometry.Offset
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import app.meal.suggestions.FoodIdsCollector
import app.meals.ui.CoachHelpers
import app.referral.ReferralBottomSheet
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import app.util4.AppUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * clase auxiliar que implementa un listener funcional que es llamado a poner este listener by: object : ...
 * cada vez que suceda esta acción que es lamado dependiendo de su tipo gracias a la eqtructura when (this.kind)
 * y que es instanciado en vez de ser de declarado en línea
 */
class PlanActionHandler(
    val composeParams: ComposeParams,
    val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> {
                val result = p1 as ActivityResult
                val resultCode = result.resultCode
                println("RESULT_CODE $resultCode")
                // Only result code 1000 acts; any other code is just logged. Inside
                // ProfilePlanActivity the activity is closed, elsewhere the fragment navigates to
                // the plan destination with no arguments or options.
                if (resultCode == 1000) {
                    println("NAVIGATION")
                    if (composeParams.fragment!!.activity is ProfilePlanActivity) {
                        composeParams.fragment!!.activity?.finish()
                    } else {
                        AppUtils.getFragmentStore(composeParams.fragment!!).navigate(
                            R.id.nav_planFragment,
                            null as Bundle?,
                            null as NavOptions?
                        )
                    }
                }
            }

            1 -> {
                val it: View = p1 as View
                // The !! makes a layout lacking R.id.imageViewPing fail here; horizontal margins
                // are zeroed only when the params support margins, and the params are set back so
                // the view is laid out again.
                val imageViewPing = it.findViewById<ConstraintLayout>(R.id.imageViewPing)!!
                val layoutParams = imageViewPing.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin = 0
                    imageViewPing.layoutParams = layoutParams
                }
                // A click on the view runs kind 4 (repeated taps within 500 ms are ignored, in the
                // fragment's view lifecycle owner).
                SerializationUtils.runDelayedOnLifecycle(
                    500L,
                    it,
                    CoachHelpers.getFragmentLifecycleOwner(
                        composeParams,
                        "getViewLifecycleOwner(...)"
                    ),
                    PlanActionHandler(composeParams, 4),
                )
            }

            2 -> {
                val it: View = p1 as View
                val dateTextView = it.findViewById<ConstraintLayout>(R.id.imageViewPing)!!
                val layoutParams = dateTextView.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.leftMargin = 0
                    layoutParams.rightMargin = 0
                    dateTextView.layoutParams = layoutParams
                }
                // Same margin reset as kind 1, but the click runs kind 3, which opens the
                // referral sheet.
                SerializationUtils.runDelayedOnLifecycle(
                    500L,
                    it,
                    CoachHelpers.getFragmentLifecycleOwner(
                        composeParams,
                        "getViewLifecycleOwner(...)"
                    ),
                    PlanActionHandler(composeParams, 3),
                )
            }

            3 -> {
                p1 as View
                // The sheet gets MANUAL under ARGS_SOURCE and is shown on the parent fragment
                // manager with an empty tag.
                val referralBottomSheet = ReferralBottomSheet()
                val bundle = Bundle()
                bundle.putString("ARGS_SOURCE", "MANUAL")
                referralBottomSheet.setArguments(bundle)
                referralBottomSheet.show(
                    composeParams.fragment!!.getParentFragmentManager(),
                    "",
                )
            }

            4 -> {
                p1 as View
                // Navigates with the BANNER_GET_PREMIUM_FROM_SETTINGS source; the fragment is
                // passed without !!, so a null fragment is left to ViewUtils.navigate.
                ViewUtils.navigate(
                    composeParams.fragment,
                    null as String?,
                    null as Function0<Unit>?,
                    "BANNER_GET_PREMIUM_FROM_SETTINGS",
                    7
                )
            }

            5 -> {
                val it: Boolean = p1 as Boolean
                // Pushes the current user and the boolean into the view model with a third
                // argument of true, then marks meals as loaded; a null user throws before
                // isMealLoaded is set.
                composeParams.rechangeViewModel!!.setUserState(
                    composeParams.menuSharedViewModel!!.getUserLiveData().value!!,
                    it,
                    true
                )
                composeParams.rechangeViewModel!!.isMealLoaded.value = true
            }

            6 -> {
                val it: Boolean = p1 as Boolean
                val viewHolder =
                    composeParams.rechangeViewModel!!
                val user = composeParams.menuSharedViewModel!!.getUserLiveData().value!!
                viewHolder.getFiltersEnabled().value = it
                // The value is read back from the LiveData just written, so with false a
                // FoodIdsCollector block is launched on Dispatchers.IO in the view model's scope,
                // and with true nothing is launched; hasNextPage becomes true in both cases.
                if (!(viewHolder.getFiltersEnabled().value as Boolean)) {
                    viewHolder.viewModelScope.launch(
                        Dispatchers.IO,
                        block = FoodIdsCollector(viewHolder, null)
                    )
                } else {
                    viewHolder.isBusy.value
                }
                composeParams.rechangeViewModel!!.hasNextPage.value = true
            }

            7 -> {
                val it: Offset? = p1 as Offset?
                println("onTap")
                // Kind 8 repeats this branch exactly, so both tap sources open
                // CALORIES_AND_MACROS_SETTINGS.
                ViewUtils.navigate(
                    composeParams.fragment!!,
                    null as String?,
                    null as Function0<Unit>?,
                    "CALORIES_AND_MACROS_SETTINGS",
                    7
                )
            }

            8 -> {
                val it: Offset? = p1 as Offset?
                println("onTap")
                ViewUtils.navigate(
                    composeParams.fragment!!,
                    null as String?,
                    null as Function0<Unit>?,
                    "CALORIES_AND_MACROS_SETTINGS",
                    7
                )
            }

            9 -> {
                val it: Uri? = p1 as Uri?
                if (it != null) {
                    composeParams.createFoodWithPhotoViewModel!!.photoLiveData.postValue(it)
                }
            }

            10 -> {
                val result: ActivityResult = p1 as ActivityResult
                // -1 is Activity.RESULT_OK; a cancelled result, missing data or missing Uri leave
                // photoLiveData untouched, and kinds 9 and 10 feed the same LiveData.
                if (result.resultCode == -1) {
                    val data: Intent? = result.data
                    if (data != null) {
                        val contentURI: Uri? = data.getData()
                        if (contentURI != null) {
                            composeParams.createFoodWithPhotoViewModel!!.photoLiveData.postValue(
                                contentURI
                            )
                        }
                    }
                }
            }

            11 -> {
                val it: Offset? = p1 as Offset?
                println("onTap")
                // Non-premium users go to the EXPORT_DAY navigation instead of exporting; premium
                // users raise the export event by setting the value directly, which LiveData only
                // allows on the main thread.
                if (!(composeParams.menuSharedViewModel!!.getUserLiveData()
                        .value!! as User).isPremium
                ) {
                    ViewUtils.navigate(
                        composeParams.fragment,
                        null as String?,
                        null as Function0<Unit>?,
                        "EXPORT_DAY",
                        7
                    )
                } else {
                    composeParams.planViewModel!!.getExportDayEvent().value = true
                }
            }

            12 -> {
                val it: Offset? = p1 as Offset?
                if (!(composeParams.menuSharedViewModel!!.getUserLiveData()
                        .value!! as User).isPremium
                ) {
                    // Kind 12 mirrors kind 11 but raises the meal export event; the non-premium
                    // route still uses the EXPORT_DAY source.
                    ViewUtils.navigate(
                        composeParams.fragment,
                        null as String?,
                        null as Function0<Unit>?,
                        "EXPORT_DAY",
                        7
                    )
                } else {
                    composeParams.planViewModel!!.getExportMealEvent().value = true
                }
            }

            13 -> {
                val bitmap = p1 as Bitmap
                // postValue hands the bitmap over asynchronously, so the size printed next may be
                // logged before observers receive it.
                composeParams.planViewModel!!.snapshotBitmap.postValue(bitmap)
                println("bitmap size")
                println(bitmap!!.height.toString() + " - " + bitmap!!.width.toString())
            }

            14 -> {
                val motionEvent: MotionEvent = p1 as MotionEvent
                // Kind 14 unlocks the pager on down, up and cancel alike; moves and other actions
                // change nothing.
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        println("action down")
                        composeParams.planViewModel!!.setPagerLocked(false)
                    }

                    MotionEvent.ACTION_UP -> {
                        println("action up")
                        composeParams.planViewModel!!.setPagerLocked(false)
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        println("action cancel")
                        composeParams.planViewModel!!.setPagerLocked(false)
                    }
                }
                return true
            }

            15 -> {
                val motionEvent: MotionEvent = p1 as MotionEvent
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        println("action down")
                        composeParams.planViewModel!!.setPagerLocked(false)
                    }

                    // Kind 15 unlocks only while a finger is down: lifting or cancelling locks the
                    // pager again, so down then up leaves it locked.
                    MotionEvent.ACTION_UP -> {
                        println("action up")
                        composeParams.planViewModel!!.setPagerLocked(true)
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        println("action cancel")
                        composeParams.planViewModel!!.setPagerLocked(true)
                    }
                }
                return true
            }

            else -> {
                val motionEvent: MotionEvent = p1 as MotionEvent
                // Any other kind unlocks on down and up and locks only on cancel, so a finished
                // tap leaves the pager unlocked but an interrupted gesture locks it.
                when (motionEvent.action) {
                    MotionEvent.ACTION_DOWN -> {
                        println("action down")
                        composeParams.planViewModel!!.setPagerLocked(false)
                    }

                    MotionEvent.ACTION_UP -> {
                        println("action up")
                        composeParams.planViewModel!!.setPagerLocked(false)
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        println("action cancel")
                        composeParams.planViewModel!!.setPagerLocked(true)
                    }
                }
                return true
            }
        }
        // Touch branches return true before reaching here; every other kind returns Unit.
        return Unit
    }
}
