package Sh

/** The page count of a pager over [items] (the month calendar's months, [kind] 3). */
class c_2(
    private val items: List<*>,
    private val kind: Int
) : () -> Int {
    override fun invoke(): Int = items.size
}
