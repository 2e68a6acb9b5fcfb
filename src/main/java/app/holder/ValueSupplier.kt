package app.holder

/**
 * Supplies a measurement setting's value when asked, as app.compat.TypefaceMealHelper's flag
 * providers (kinds 26-29) do: the counterpart of [DefaultValueSupplier] that resolves the current
 * value rather than the default.
 */
interface ValueSupplier {
    fun resolveValue(): Any?
}
