// Readable name the decompiled code gives Guava's Supplier (suppliers.ValueSupplier).
package suppliers

/** com.google.common.base.Supplier */
typealias ValueSupplier = com.google.common.base.Supplier<Any?>
