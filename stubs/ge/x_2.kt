// The click the minifier left as ge.x_2 for a family-plan product card (AttributionPagerContent,
// kind 14): hands the card's [product] to [onProductClick].
package ge

class x_2(private val product: Any?, private val onProductClick: (Any?) -> Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onProductClick(product)
    }
}
