package constants

/** Meal type ids outside the five meals of a day. */
class MealTypeConstants {
    companion object {
        /** The holder of loose ingredients; the same id as ExtraMealType.EXTRA_CALORIES. */
        const val INGREDIENTS = ExtraMealType.EXTRA_CALORIES
    }
}
