package mf

/** A part of a chat message drawn as a card of a horizontal row (WidgetPagerLambda kind 1): [content] its text. */
class O_2(@JvmField val content: Any? = null)
