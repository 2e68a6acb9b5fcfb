package events

/** What the coach's input hands its view model to send: a typed message or a prepared request. */
interface ChatInputHolder
