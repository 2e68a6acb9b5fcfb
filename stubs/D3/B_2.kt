// Plain stand-in for a data point the minifier left as D3.B_2 (support.HelpersKt.writeFieldValue writes its value a()
// into a Health Connect proto builder under a field name, as a double value: Q7.AppHelpers.doubleValue, a reading).
// Only a() is called.
package D3

interface B_2 {
    /** The point's value. */
    fun a(): Double
}
