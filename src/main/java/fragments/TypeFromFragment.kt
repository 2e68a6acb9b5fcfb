package fragments

/**
 * A screen opened with the ARGS_TYPE_FROM argument (where it was opened from, an Int), which
 * MealPlanBuilderActionLambda reads from its arguments: any fragment.
 */
typealias TypeFromFragment = androidx.fragment.app.Fragment
