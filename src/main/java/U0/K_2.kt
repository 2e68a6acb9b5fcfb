package U0

/**
 * A source of the items a list shows for a position (`app.binding.LayoutBinding` kind 0 lists the
 * meals, then the ingredients of the selected one): [b] is the items for [position], null for all.
 */
interface K_2 {
    fun b(position: Int?): List<Any?>
}
