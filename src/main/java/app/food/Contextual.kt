package app.food

import createfood.CreateFoodBottomSheet

/** Sheets the database screens open from a scan result. */
object Contextual {
    /**
     * The create-food sheet with an empty arguments bundle, into which the caller puts the scan
     * results. [food] is the food to start from; the only caller passes none, and the sheet starts
     * empty either way.
     */
    @JvmStatic
    fun newCreateFoodDialog(@Suppress("UNUSED_PARAMETER") food: Any?): CreateFoodBottomSheet =
        CreateFoodBottomSheet.newInstance()
}
