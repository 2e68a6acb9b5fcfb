// AndroidX ExifInterface under the name the minifier left (f3.g_2), with its renamed reader: d is
// getAttributeInt(tag, defaultValue), taking the default first as the minified code does.
package f3

import androidx.exifinterface.media.ExifInterface

/** androidx.exifinterface.media.ExifInterface */
typealias g_2 = ExifInterface

/** ExifInterface.getAttributeInt(tag, defaultValue) */
fun ExifInterface.d(defaultValue: Int, tag: String): Int = getAttributeInt(tag, defaultValue)
