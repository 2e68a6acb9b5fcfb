package mf

/** Another part of a chat message drawn as a card of a horizontal row (WidgetPagerLambda kind 2): [content] its text. */
class V_2(@JvmField val content: Any? = null)
