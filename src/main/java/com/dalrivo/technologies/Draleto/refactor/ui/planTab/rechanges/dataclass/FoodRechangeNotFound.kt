package com.dalrivo.technologies.Draleto.refactor.ui.planTab.rechanges.dataclass

/** The last page of the food swap pager ("nothing else found"). */
object FoodRechangeNotFound
