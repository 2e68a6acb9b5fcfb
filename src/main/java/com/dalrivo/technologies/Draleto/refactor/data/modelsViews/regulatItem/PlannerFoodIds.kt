package com.dalrivo.technologies.Draleto.refactor.data.modelsViews.regulatItem

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass.PlannerFoodsAssociatedIds

/**
 * The selected planner food ids, or none when every one is a vegetable (vegetables alone give
 * nothing to build a meal from); a food whose category is not known counts as no vegetable.
 */
fun List<String>.ifOnlyVegetablesThenEmpty(): List<String> =
    if (isNotEmpty() && all { PlannerFoodsAssociatedIds.category(it) == "vegetables" }) emptyList() else this
