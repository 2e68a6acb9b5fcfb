package app.paywall

/**
 * Orders the change-subscription options by price, cheapest first; options of equal price keep
 * their order (the current plan's product, then the monthly trial, the yearly and the family plan).
 */
class ProductOptionComparator : Comparator<ProductOption> {
    override fun compare(first: ProductOption, second: ProductOption): Int =
        first.product.priceDouble.compareTo(second.product.priceDouble)
}
