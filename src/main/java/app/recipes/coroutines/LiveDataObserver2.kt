/*
 * Bundles many one-argument callbacks into one function object whose constructor argument picks
 * the branch run on every invoke. Branches cast the argument to the type they expect, then log it,
 * store a User in UserSession.user, pass it to Qj.p_2.V or NativeObject, or return a Boolean type
 * test. A cast that does not match the argument's runtime type throws, so an instance must only
 * receive values of its branch's type.
 */
package app.recipes.coroutines

import android.util.Log

import app.rive.runtime.kotlin.core.NativeObject

import app.analytics.flags.UserSession
import app.common.AppUtils

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * Single-argument callbacks merged into one class; [kind] selects which one runs.
 */
class LiveDataObserver2(val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds outside 0 to 28 reach the else branch, which expects a Float and returns its half, so
     * 3f gives 1.5f; branches that only log return Unit.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // Kinds 0 and 1 run the same code, returning what Qj.p_2.V gives for the recipe's name; a
        // null argument throws at the non-null cast.
        0 -> { Qj.p_2.V(
            (arg as Recipe).name,
        ) }

        1 -> { Qj.p_2.V(
            (arg as Recipe).name,
        ) }

        2 -> {
            // A null user is ignored; otherwise it becomes UserSession.user and isPremium is
            // logged from both the argument and UserSession.user, with exceptions printed rather
            // than thrown.
            val userEntity = arg as User?
            if (userEntity != null) {
                try {
                    UserSession.user = userEntity
                    Log.d("premium_version", "USERLIVEDATA ${userEntity.isPremium}")
                    Log.d("premium_version", "UserUtils.user ${UserSession.user?.isPremium}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            Unit
        }

        3 -> {
            val isVisible = arg as Boolean
            println(AppUtils.formatBoolean("isVisible ", isVisible))
        }

        4 -> {
            val dailyRecord = arg as com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord?
            println("dailyRecord updated")
        }

        5 -> { val planSync = arg as com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync?
            println("FETCHING LIVE DATA PLAN SYNC ") }

        6 -> { val dailyRecord = arg as com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord?
            println("daily record") }

        7 -> { val user = arg as com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User?
            println("user updated") }

        8 -> { val user = arg as com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User?
            println("webViewActivity userupdated") }

        // Kinds 9 to 11 return true for their listed list-item types and false for null or
        // anything else; only 9 accepts RecipeLoading, and only 10 and 11 accept NoRecipes.
        9 -> { arg is com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.HeaderRelatedRecipe || arg is Recipe
                || arg is com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.HeaderRecipe
                || arg is com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.RecipeLoading
                || arg is com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.RelatedRecipe }

        10 -> { arg is Recipe || arg is com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.HeaderRelatedRecipe
                || arg is com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.NoRecipes
                || arg is com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.RelatedRecipe }

        11 -> { arg is Recipe || arg is com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.HeaderRelatedRecipe
                || arg is com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.HeaderRecipe
                || arg is com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.RelatedRecipe
                || arg is com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses.NoRecipes }

        // Unlike kind 2, a null argument is also written, setting UserSession.user to null.
        12 -> { val user = arg as com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User?
            UserSession.user = user
            println("USER UPDATED") }

        13 -> { val dailyRecord = arg as com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord?
            if (dailyRecord != null) {
                println("DAILY RECORD UPDATED")
            }
            Unit }

        // Kinds 14 and 15 are true only for an mf.l whose d holds at least one mf.e_2, so an empty
        // d gives false.
        14 -> { val data = arg as mf.C_2
            data is mf.l && data.d.any { it is mf.e_2 } }

        15 -> { val data = arg as mf.C_2
            data is mf.l && data.d.any { it is mf.e_2 } }

        // Kinds 16, 18 and 20 test for mf.x_2, and 17, 19 and 22 test for mf.A_2; only 22 accepts
        // null, returning false.
        16 -> { arg as mf.C_2 is mf.x_2 }

        17 -> { arg as mf.C_2 is mf.A_2 }

        18 -> { arg as mf.C_2 is mf.x_2 }

        19 -> { arg as mf.C_2 is mf.A_2 }

        20 -> { arg as mf.C_2 is mf.x_2 }

        // Like 14, but looks for an mf.p_2 element, and a null argument gives false instead of
        // throwing.
        21 -> { val data = arg as mf.C_2?
            data is mf.l && data.d.any { it is mf.p_2 } }

        22 -> { arg as mf.C_2? is mf.A_2 }

        23 -> {
            NativeObject.b(arg as StackTraceElement)
        }

        24 -> {
            NativeObject.a(arg as StackTraceElement)
        }

        25 -> { val value = arg as Boolean?
            Unit }

        26 -> { val allTeamsFromServer = arg as com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team?
            Unit }

        27 -> { val dailyRecord = arg as com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord?
            if (dailyRecord != null) {
                println("-----------------Daily record updated ------------------")
            }
            Unit }

        28 -> { val planSync = arg as com.dalrivo.technologies.Draleto.refactor.data.modelsViews.planSync.PlanSync?
            Log.d("planSyncMember", planSync.toString())
            Unit }

        else -> { val a = arg as Float; a / 2f }
    }
}
