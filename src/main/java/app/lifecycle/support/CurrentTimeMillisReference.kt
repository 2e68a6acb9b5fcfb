/*
 * Exposes the wall clock as a function returning epoch milliseconds.
 */
package app.lifecycle.support

object CurrentTimeMillisReference : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
