package app.coachui

/** What a tap on one of the coach's cards does (the card list of DispatchLambda kinds 5 and 6): [onCardClick] gets the card. */
fun interface CoachActions {
    fun onCardClick(card: Any?)
}
