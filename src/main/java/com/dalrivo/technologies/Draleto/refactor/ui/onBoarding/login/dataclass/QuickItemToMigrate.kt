/*
 * Holds one quick meal item in serializable form and turns it into a QuickItemModel.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.dataclass

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import java.io.Serializable
import java.util.Date

@Keep
data class QuickItemToMigrate(
    var uid: Int = 0,
    val uniqueID: String,
    val mealUID: String,
    val name: String,
    val registrationDate: Date,
    val isEaten: Boolean,
    val order: Int = -1,
    val calories: Double,
    val proteins: Double?,
    val carbs: Double?,
    val fats: Double?
) : Serializable {

    /**
     * Copies every field across unchanged except uid, which is dropped; order, which defaults to
     * -1 when not given, becomes mOrder.
     */
    fun toQuickItemModel(): QuickItemModel {
        return QuickItemModel(
            uniqueID = uniqueID,
            mealUID = mealUID,
            name = name ,
            registrationDate = registrationDate ,
            isEaten = isEaten ,
            mOrder = order ,
            calories = calories ,
            proteins = proteins ,
            carbs = carbs ,
            fats = fats
        )
    }
}
