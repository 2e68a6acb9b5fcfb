package zalretec

class ListSizeProvider(private val list: List<Any?>, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val i = kind
        val list = this.list
        // Every kind except 2 returns the list size, so an empty list yields 0.
        return when (i) {
            0 -> list.size
            1 -> list.size
            // The element at index 2 holds the value itself
            2 -> list[2] as Int
            else -> list.size
        }
    }
}
