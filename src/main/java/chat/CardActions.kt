package chat

/**
 * The coach chat's action cards (app.calendar.CaptureLambda kinds 26-28): each carries the [label] that
 * tapping it sends as the user's message; once that message is the chat's last and no reply is loading,
 * the card reports its measured height so the chat scrolls to it.
 */
data class CardActionA(val label: String)

/** The second kind of the coach chat's action cards; see [CardActionA]. */
data class CardActionB(val label: String)

/** The third kind of the coach chat's action cards; see [CardActionA]. */
data class CardActionC(val label: String)

/** The chat's "coach is answering" bubble, the entry the sending steps add to ChatInfo.messages. */
typealias LoadingItem = chatitems.ChatMessage.Loading

/** A message the user sent (a card action's label once tapped). */
typealias MessageItem = coachui.UserMessage
