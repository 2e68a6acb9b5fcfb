package app.state

import model.NamedSerializable

/** A share card for one meal: typeId is the meal type that orders what is shared. */
class MealSelection(private val mealId: String, private val mealName: String, @JvmField val typeId: String?) : NamedSerializable() {
    override fun getId(): String = mealId

    override fun getName(): String = mealName
}
