/*
 * Describes a meal type by uid, name, display order and base proportion. It offers five fixed
 * presets whose uid equals their order, looks them up by id, and converts any instance to a
 * MealTypeModel.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.MealTypeModel

class MealTypeModelView(
    val uid: Int = 0,
    val name: String = "",
    val order: Int = -1,
    val baseProportion: Double = 0.0
) {

    fun toModel(): MealTypeModel {
        return MealTypeModel(uid, name, order, baseProportion)
    }

    /**
     * Each preset is a computed getter, so every access returns a fresh instance. Their base
     * proportions sum to 1.0 (0.25 + 0.1 + 0.325 + 0.1 + 0.225).
     */
    companion object{
        val breakfastType: MealTypeModelView
            get() = MealTypeModelView(
                uid = 0,
                name = "Desayuno",
                order = 0,
                baseProportion = 0.25
            )

        val midMorningType: MealTypeModelView
            get() = MealTypeModelView(
                uid = 1,
                name = "Media Mañana",
                order = 1,
                baseProportion = 0.1
            )

        val lunchType: MealTypeModelView
            get() = MealTypeModelView(
                uid = 2,
                name = "Almuerzo",
                order = 2,
                baseProportion = 0.325
            )

        val midAfternoonType: MealTypeModelView
            get() = MealTypeModelView(
                uid = 3,
                name = "Media Tarde",
                order = 3,
                baseProportion = 0.1
            )

        val dinnerType: MealTypeModelView
            get() = MealTypeModelView(
                uid = 4,
                name = "Cena",
                order = 4,
                baseProportion = 0.225
            )

        /**
         * Ids outside 0 to 4 get the default instance. It shares uid 0 with breakfast but has an
         * empty name and order -1, so order, not uid, tells them apart.
         */
        fun getMealTypeByID(id: Int): MealTypeModelView {
            return when (id) {
                0 -> breakfastType
                1 -> midMorningType
                2 -> lunchType
                3 -> midAfternoonType
                4 -> dinnerType
                else -> MealTypeModelView()
            }
        }
    }
}
