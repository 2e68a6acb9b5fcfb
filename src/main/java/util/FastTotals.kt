package util

import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast

/** The seconds fasted by these fasts together (a fast without a duration counts 0). */
fun List<Fast>.totalFastDuration(): Double = sumOf { it.duration ?: 0.0 }

/** The longest objective among these fasts, in hours (0 for none). */
fun List<Fast>.maxFastObjectiveHours(): Double = maxOfOrNull { it.fetchObjectiveHours() } ?: 0.0
