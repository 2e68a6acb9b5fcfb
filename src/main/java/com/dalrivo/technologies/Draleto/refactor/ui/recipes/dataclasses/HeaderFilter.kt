package com.dalrivo.technologies.Draleto.refactor.ui.recipes.dataclasses

/**
 * First row of the For You list: the available-foods strip and the chips of the active recipe
 * filter. The fragment edits it in place and refreshes row 0.
 */
class HeaderFilter(
    var mAvailableFoods: ArrayList<String> = ArrayList(),
    var mItemCountAvailableFoods: Int = 0,
    var mFilterStrings: ArrayList<String> = ArrayList(),
    var mItemCountFilters: Int = 0,
    var mFilterDataForYou: FilterData? = null,
    var mRecommendedFilter: FilterData? = null
)
