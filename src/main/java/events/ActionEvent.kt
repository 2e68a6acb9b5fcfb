package events

/** An action with the value it carries; ActionRunner hands [payload] to its callback. */
class ActionEvent(@JvmField val payload: Any)
