// Names the minifier left in package G1 for Compose foundation's OffsetMappingCalculator: w_2(...)
// builds one. The library's constructor takes no arguments; the minified call's initial capacity and
// flag have no counterpart there.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package G1

import androidx.compose.foundation.text.input.internal.OffsetMappingCalculator

/** OffsetMappingCalculator() */
fun w_2(initialCapacity: Int, flag: Boolean): OffsetMappingCalculator = OffsetMappingCalculator()
