package plan.ui.models

/**
 * One row of the plan's popup menus (the day menu, a meal's menu, a meal item's menu): an option,
 * a divider line, a spacer between groups, or a title.
 */
abstract class MenuEntry
