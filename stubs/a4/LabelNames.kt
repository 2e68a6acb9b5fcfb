// media3's track label under the name the minifier left (a4.s_2), with its language (a) and text (b),
// as the copy of Format.toLogString's label formatting in app.fasting.DispatchCallback (kind 1,
// "language: value") reads them.
package a4

import androidx.media3.common.Label

/** androidx.media3.common.Label */
typealias s_2 = Label

/** Label.language */
val Label.a: String?
    get() = language

/** Label.value */
val Label.b: String
    get() = value
