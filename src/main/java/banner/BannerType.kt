package banner

/**
 * A banner kind, held by its number (DelegateHolder keeps BannerType(19), the selector provider
 * BannerType(0)).
 */
class BannerType(@JvmField val kind: Int) {
    override fun equals(other: Any?): Boolean = other is BannerType && other.kind == kind

    override fun hashCode(): Int = kind

    override fun toString(): String = "BannerType($kind)"
}
