package app.planner2

/**
 * The state of a meal's photo card (app.animation3.MealCardLambda, PelneTecComposeFactory): handed
 * on to the card as it is; no file reads a member of it.
 */
class MealCardState
