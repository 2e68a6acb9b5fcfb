// connect-client's DataOrigin under the name the minifier left (z3.a_2): a is its package name.
package z3

import androidx.health.connect.client.records.metadata.DataOrigin

/** androidx.health.connect.client.records.metadata.DataOrigin */
typealias a_2 = DataOrigin

/** DataOrigin.packageName */
val DataOrigin.a: String get() = packageName
