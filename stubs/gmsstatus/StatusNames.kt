// Play services' Status with the renamed member the minified code calls: m is isSuccess.
package gmsstatus

import com.google.android.gms.common.api.Status

/** Status.isSuccess */
fun Status.m(): Boolean = isSuccess
