package chatstatus

/** Whether the coach chat is shown: closed (the start page), opening, or open on a chat. */
enum class CoachChatStatus {
    CLOSED,
    OPENING,
    OPEN
}
