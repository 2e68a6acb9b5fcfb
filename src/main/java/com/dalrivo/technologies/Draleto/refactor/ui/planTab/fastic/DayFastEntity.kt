package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast

/**
 * One finished fast of the history list and chart (FasticHistoryFragment): the fasts the history
 * state delivers, under the name the history screen keeps them by.
 */
typealias DayFastEntity = Fast
