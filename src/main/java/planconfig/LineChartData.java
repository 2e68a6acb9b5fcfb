package planconfig;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet;

/**
 * Hilt-style base of NumberOfMealsFragment (the meals-per-day sheet of the plan configuration). The
 * sheet's component comes from its host activity's component; views inflated in it get a context
 * wrapper that leads there, view models asked for with viewModels() get their dependencies from
 * it, and BaseBottomSheet's members are injected once, when the sheet first attaches.
 */
public abstract class LineChartData extends Hilt_BaseBottomSheet {
}
