/*
 * Packs many small, unrelated callbacks into one Function1 that also serves as a LiveData
 * Observer; caseIndex, fixed at construction, picks the branch. Each branch casts the incoming
 * value to the type it expects, so a value of another type throws, and so does null where the cast
 * is non-nullable. Branches log update markers, read Food fields, wrap serializers, set up Compose
 * graphics layers, test item types, inflate views and negate integers. Any index outside 0 to 28
 * builds an "indicator_" name with concatWithInt.
 */
package app.actions

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.callbacks.ViewCallback
import app.lists.ListHolder
import app.serialization.SerializerWrapper
import support.concatWithInt
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ShareMenuFunctionalities
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.plannerTutorial.PlannerTutorialActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.QuickRecordDayActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.FooterSpace
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RecipeRechangeNoData
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.RegularItemBookmark
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ProfileActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel.ExerciseLevelActivity
import kotlinx.serialization.KSerializer
import o1.A
import o1.a
import o1.j
import o1.k
import o1.o
import o1.y

class UpdateCallbackHandler(
    private val caseIndex: Int,
) : Function1<Any?, Any?>, Observer<Any?> {
    /** As a LiveData observer (the check-in list's keep-alive data), each value goes to [invoke]. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            // Branches 0, 6, 13, 14 and 15 accept null and only print a marker to standard output;
            // each returns the Unit from println.
            0 -> (value as User?).let {
                QuickRecordDayActivity.initialFlag
                println("UserUpdated")
            }
            // Branches 1 to 4 need a non-null Food: 1 and 3 return country as it is, while 2 and 4
            // return barCodes converted to a String.
            1 -> (value as Food).country
            2 -> (value as Food).barCodes.toString()
            3 -> (value as Food).country
            4 -> (value as Food).barCodes.toString()
            5 -> (value as PlanSync?).let {
                ProfileActivity.INITIAL_VALUE
                Unit
            }
            6 -> (value as User?).let {
                ExerciseLevelActivity.initialValue
                println("UserUpdated")
            }
            // The result of Qj.o_2.D0 on the list must be a KSerializer or the cast throws; branch
            // 7 wraps it with 1 and branch 8 with 0.
            7 -> SerializerWrapper(
                Qj.o_2.D0(value as List<*>) as KSerializer<*>, 1
            )
            8 -> SerializerWrapper(
                Qj.o_2.D0(value as List<*>) as KSerializer<*>, 0
            )
            9 -> (value as androidx.compose.ui.graphics.GraphicsLayerScope).run {
                // If a() returned 2, branch 9 would pass -60 here and branch 11 would pass 20,
                // while branch 10's a() * 0 is zero.
                y(-(a() * 30))
                j(11.5f)
            }
            10 -> (value as androidx.compose.ui.graphics.GraphicsLayerScope).run {
                A(a() * 30)
                y(a() * 0)
                k(0.9f)
                o(0.9f)
            }
            11 -> (value as androidx.compose.ui.graphics.GraphicsLayerScope).run {
                j(3.68f)
                y(a() * 10)
            }
            // Branch 16 tests with is and yields false for null or any other type, but this branch
            // casts to RegularItemBookmark first and so throws for any value that is not one.
            12 -> (value as RegularItemBookmark) is FooterSpace
            13 -> (value as DailyRecord?).let {
                println("DAILYRECORD UPDATED")
            }
            14 -> (value as DailyRecord?).let {
                PlannerTutorialActivity.INITIAL_STEP
                println("currentDailyRecordLiveData UPDATED")
            }
            15 -> (value as User?).let {
                PlannerTutorialActivity.INITIAL_STEP
                println("USER UPDATED")
            }
            16 -> value is RecipeRechangeNoData
            // Branches 17 to 19 and 26 to 28 do nothing beyond the cast, so their only effect is
            // to throw on a value of the wrong type.
            17 -> (value as ShareMenuFunctionalities).let { }
            18 -> (value as androidx.activity.result.ActivityResult).let { }
            19 -> (value as ShareMenuFunctionalities).let { }
            // Inflating with a null root leaves the layout's root params unresolved against a
            // parent; the inflated view itself is the result.
            20 -> (value as Context).let { context ->
                View.inflate(
                    context,
                    R.layout.layout_overlayview,
                    null
                ).also {
                    val layout = it.findViewById<ConstraintLayout>(R.id.constraintLayout1)
                }
            }
            21 -> (value as Context).let { context ->
                View.inflate(context, 2131558892, null)
            }
            22 -> (value as Boolean).let {
                if (it) {
                    println("Se subio y se envio los archivos correctamente")
                }
            }
            // Branches 23 and 24 negate, so 7 becomes -7; Int.MIN_VALUE overflows and comes back
            // unchanged.
            23 -> -(value as Int)
            24 -> -(value as Int)
            // The callback always receives null, and the branch returns Unit whatever the callback
            // does.
            25 -> {
                (value as ViewCallback).invoke(null)
                Unit
            }
            26 -> (value as List<*>?).let {}
            27 -> (value as ListHolder<*>?).let {}
            28 -> (value as ShareMenuFunctionalities).let {  }
            else -> concatWithInt(value as Int, "indicator_")
        }
    }
}
