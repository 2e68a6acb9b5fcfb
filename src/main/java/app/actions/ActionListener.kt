package app.actions

/**
 * The plan page's listener under the name the banner taps use (MealCardClickHandler,
 * PelneTecClickHandler): the same interface the FeedAdapter is given (PlanFragment2 implements it).
 */
typealias ActionListener = actions.ActionListener
