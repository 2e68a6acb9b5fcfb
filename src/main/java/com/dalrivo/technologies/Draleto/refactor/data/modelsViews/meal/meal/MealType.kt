/*
 * Describes a meal type by id, display name, ordering slot and share of daily proportion, and
 * turns the id into localized names, articles, icons, snake-case keys and a persistence model.
 * Display names come from the MealType2 name table. The MEAL_VERSION preference switches between
 * two string sets, and id 2 is overridden for users whose country is ES or MX. The companion
 * builds the fixed set of types from an id, repeats the name lookup for a bare id, and supplies a
 * comparator for meals.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal

import android.content.Context

import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealTypeModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProportions
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import countries.CountryCodes
import app.locale.MealType2
import app.locale.MealType2.Companion.AFTERNOON_TEA
import app.locale.MealType2.Companion.BREAKFAST
import app.locale.MealType2.Companion.DINNER
import app.locale.MealType2.Companion.LUNCH
import app.locale.MealType2.Companion.SNACK
import constants.MealTypeConstants.Companion.INGREDIENTS
import app.ui.actions2.StringResources
import app.analytics.flags.UserSession

import java.io.Serializable
import java.util.Comparator

/**
 * Implements java.io.Serializable, and every field is an Int, String or Double.
 */
data class MealType(
    val id: Int,
    val name: String,
    val order: Int,
    val baseProportion: Double
): Serializable {

    /**
     * The default arguments read the application context and UserSession.globalUser with `!!`, so
     * calling without a user throws a NullPointerException when no global user is set.
     */
    fun fetchMealNameWithSelectedLanguage(context: Context = DraletoApplication.context, user: User = UserSession.globalUser!!, newID: Int? = null): String {
        // The lookup uses newID when given, otherwise this id. An id absent from the name table
        // skips every branch below and yields home_MealName0.
        return MealType2.mealTypeNamesSpanish.firstOrNull { mealType -> mealType.ID == (newID ?: this.id)}?.let { mealType ->
            val language = user.country

            val mealID = newID ?: id

            // Version 1 of the meal names uses the alternative string resources
            when (StringResources.getPreferences(context).getInt("MEAL_VERSION", 0)) {
                1 -> {
                    // Id 2 for a user in ES or MX gets onBoarding_specialMeal, and the stored meal
                    // version does not change this.
                    if(mealID ==2 && (language == CountryCodes.ES || language == CountryCodes.MX)){
                        context.getString(R.string.onBoarding_specialMeal)
                    }else{
                        val meal = MealType2.mealTypeNamesSpanish.firstOrNull { mealType -> mealType.ID == mealID}
                        // If the entry has no V1 resource, the generic home_MealName0 string is
                        // used instead.
                        context.getString(meal?.nameV1ResId ?: R.string.home_MealName0)
                    }
                }
                else -> {
                    // This branch covers version 0, a missing preference and any stored value
                    // other than 1.
                    if(mealID == 2 && (language == CountryCodes.ES || language == CountryCodes.MX)){
                        context.getString(R.string.onBoarding_specialMeal)
                    }else{
                        val meal = MealType2.mealTypeNamesSpanish.firstOrNull { mealType -> mealType.ID == mealID}
                        context.getString(meal?.nameResId ?: R.string.home_MealName0)
                    }
                }
            }
        } ?: run {
            context.getString(R.string.home_MealName0)
        }
    }

    /**
     * Returns the localized article placed before a meal name. Mid-morning, snack and unknown ids
     * get an empty string, so callers must handle a missing article.
     */
    fun fetchArticleForMealName(context: Context, newID: Int? = null): String {
        return when (newID ?: id) {
            MealType2.BREAKFAST -> context.getString(R.string.home_meal_articlel)
            MealType2.AFTERNOON_TEA -> ""
            MealType2.SNACK -> ""
            MealType2.LUNCH -> context.getString(R.string.home_meal_articlela)
            MealType2.DINNER -> context.getString(R.string.home_meal_articlel_female)
            else -> {
                ""
            }
        }
    }

    /**
     * Only this id is checked, with no override. Breakfast, afternoon tea and any unknown id share
     * the same icon string.
     */
    fun fetchMealTypeIcon(): String{
        return when (id) {
            MealType2.BREAKFAST -> "\u2600\ufe0f"
            MealType2.AFTERNOON_TEA -> "\u2600\ufe0f"
            MealType2.LUNCH -> "\ud83c\udf24"
            MealType2.SNACK -> "\u26c5\ufe0f"
            MealType2.DINNER -> "\ud83c\udf19"
            else -> {"\u2600\ufe0f"}
        }
    }

    /**
     * Maps ids to fixed snake-case keys: AFTERNOON_TEA becomes "mid_morning" and SNACK becomes
     * "mid_afternoon". An unknown id gives an empty string.
     */
    fun fetchSnakeCaseMealType(): String{
        return when (id) {
            BREAKFAST -> "breakfast"
            AFTERNOON_TEA -> "mid_morning"
            SNACK -> "mid_afternoon"
            LUNCH -> "lunch"
            DINNER -> "dinner"
            else -> {""}
        }
    }

    /**
     * Copies all four fields unchanged into the local storage model.
     */
    fun toMealType(): MealTypeModel {
        return MealTypeModel(
            id = id,
            name = name,
            order = order,
            baseProportion = baseProportion
        )
    }

    companion object {

        /**
         * Same lookup as the instance method, but it needs an explicit context, user and id, so it
         * works without an instance and without the global user.
         */
        fun fetchMealNameWithSelectedLanguage(context: Context, user: User, newID: Int): String {
            return MealType2.mealTypeNamesSpanish.firstOrNull { mealType -> mealType.ID == newID}?.let { mealType ->
                val language = user.country

                when (StringResources.getPreferences(context).getInt("MEAL_VERSION", 0)) {
                    1 -> {
                        if(newID ==2 && (language == CountryCodes.ES || language == CountryCodes.MX)){
                            context.getString(R.string.onBoarding_specialMeal)
                        }else{
                            val meal = MealType2.mealTypeNamesSpanish.firstOrNull { mealType -> mealType.ID == newID}
                            context.getString(meal?.nameV1ResId ?: R.string.home_MealName0)
                        }
                    }
                    else -> {
                        if(newID == 2 && (language == CountryCodes.ES || language == CountryCodes.MX)){
                            context.getString(R.string.onBoarding_specialMeal)
                        }else{
                            val meal = MealType2.mealTypeNamesSpanish.firstOrNull { mealType -> mealType.ID == newID}
                            context.getString(meal?.nameResId ?: R.string.home_MealName0)
                        }
                    }
                }
            } ?: run {
                context.getString(R.string.home_MealName0)
            }
        }

        /**
         * Builds the canonical MealType for an id, with order equal to the type constant. The five
         * regular types split the day as 0.25 + 0.1 + 0.325 + 0.1 + 0.225 = 1.0.
         */
        fun mealTypeFactory(mealType: Int): MealType {
            return when(mealType){
                BREAKFAST -> {
                    MealType(
                        id = mealType,
                        name = "Desayuno",
                        order = BREAKFAST,
                        baseProportion = 0.25
                    )
                }
                AFTERNOON_TEA -> {
                    MealType(
                        id = mealType,
                        name = "Media Ma\u00f1ana",
                        order = AFTERNOON_TEA,
                        baseProportion = 0.1
                    )
                }
                LUNCH -> {
                    MealType(
                        id = mealType,
                        name = "Almuerzo",
                        order = LUNCH,
                        baseProportion = 0.325
                    )
                }
                SNACK -> {
                    MealType(
                        id = mealType,
                        name = "Media Tarde",
                        order = SNACK,
                        baseProportion = 0.1
                    )
                }
                DINNER -> {
                    MealType(
                        id = mealType,
                        name = "Cena",
                        order = DINNER,
                        baseProportion = 0.225
                    )
                }
                // The INGREDIENTS entry borrows BREAKFAST's order and dinner's 0.225 proportion,
                // so it sorts alongside breakfast.
                INGREDIENTS -> {
                    MealType(
                        id = mealType,
                        name = "Ingredientes",
                        order = BREAKFAST,
                        baseProportion = 0.225
                    )
                }
                else -> {
                    // Any id outside these six constants is rejected with Failure.InconsistentData
                    // instead of a default type.
                    throw Failure.InconsistentData()
                }
            }
        }

        /**
         * Reads MEAL_VERSION once, when the comparator is created. A later change to the
         * preference does not affect a comparator that already exists.
         */
        fun comparatorMealsOrder(context: Context): Comparator<Meal> {
            val mealVersion = StringResources.getPreferences(context).getInt("MEAL_VERSION", 0)
            // Meals without an explicit order fall back to the default order of their type
            return when (mealVersion) {
                // Meals are sorted ascending by this key, so a meal with an explicit order and one
                // using its type default are compared on the same scale.
                1 -> compareBy<Meal> { it.order ?: MealProportions.orderByDefault(it.mealTypeModel.id, context) }
                else -> compareBy<Meal> { it.order ?: MealProportions.orderByDefault(it.mealTypeModel.id, context) }
            }
        }
    }


}
