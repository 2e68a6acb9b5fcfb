// Names the minifier left for Compose foundation's selection-handle semantics (package M0), for the
// Kotlin files that still use them: T_2 is SelectionHandleInfo (handle, position, anchor, visible),
// S_2 its SelectionHandleAnchor, o_2 the OffsetProvider a handle reads its position from (a() is
// provide()), and U_2.c the semantics key SelectionHandleInfoKey the info is stored under.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package M0

import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.foundation.text.selection.SelectionHandleInfoKey
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** androidx.compose.foundation.text.selection.SelectionHandleInfo */
typealias T_2 = SelectionHandleInfo

/** androidx.compose.foundation.text.selection.SelectionHandleAnchor */
typealias S_2 = SelectionHandleAnchor

/** androidx.compose.foundation.text.selection.OffsetProvider */
typealias o_2 = OffsetProvider

/** OffsetProvider.provide() */
fun OffsetProvider.a(): Offset = provide()

/** The file class of SelectionHandles.kt: c is SelectionHandleInfoKey. */
object U_2 {
    val c: SemanticsPropertyKey<SelectionHandleInfo> get() = SelectionHandleInfoKey
}
