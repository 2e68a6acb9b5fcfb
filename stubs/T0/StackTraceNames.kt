// Compose runtime's own lambdas that the minifier merged into app.actions2.ActionLambda (kinds 6, 7 and
// its last kind), under the names it left (package T0): a0_2 is MovableContentStateReference (a its
// content, g its locals, b its parameter) and s_2.L the composer's invokeMovableContentLambda; A_2 is
// ControlledComposition (B recordWriteOf) and a, b of a scatter set its metadata and elements (the
// Recomposer's performRecompose); M0_2.c the slot table's data anchor, and of the slot table and its
// reader the members ComposerImpl.stackTraceForValue reads (e groupsSize, g() openReader; l hasObjectKey,
// n groupObjectKey, h groupGet, b groups, c size, e slotsSize, c() close); a of a RememberObserverHolder
// its wrapped observer, a and b of an ObjectLocation its group and data offset; of ComposerImpl, c its
// slot table and N() parentStackTrace. The runtime keeps several private (the composer's slot table and
// invokeMovableContentLambda, the reader's groups and slotsSize, dataAnchor): those are read by reflection.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
)

package T0

import androidx.collection.ScatterSet
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.runtime.tooling.ObjectLocation

private fun Any.privateField(owner: Class<*>, name: String): Any? =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** androidx.compose.runtime.MovableContentStateReference */
typealias a0_2 = MovableContentStateReference

/** MovableContentStateReference.content */
val MovableContentStateReference.a: MovableContent<Any?> get() = this.content

/** MovableContentStateReference.locals */
val MovableContentStateReference.g: PersistentCompositionLocalMap get() = this.locals

/** MovableContentStateReference.parameter */
val MovableContentStateReference.b: Any? get() = this.parameter

/** ComposerImpl.invokeMovableContentLambda(content, locals, parameter, force) */
fun Composer.L(content: MovableContent<Any?>, locals: PersistentCompositionLocalMap, parameter: Any?, force: Boolean) {
    ComposerImpl::class.java.getDeclaredMethod(
        "invokeMovableContentLambda", MovableContent::class.java, PersistentCompositionLocalMap::class.java,
        Any::class.java, Boolean::class.javaPrimitiveType,
    ).apply { isAccessible = true }.invoke(this, content, locals, parameter, force)
}

/** androidx.compose.runtime.ControlledComposition */
typealias A_2 = ControlledComposition

/** ControlledComposition.recordWriteOf(value) */
fun ControlledComposition.B(value: Any?) = recordWriteOf(value!!)

/** ScatterSet.metadata */
val ScatterSet<*>.a: LongArray get() = this.metadata

/** ScatterSet.elements */
val ScatterSet<*>.b: Array<Any?> get() = this.elements

/** The slot table's statics (SlotTableKt). */
object M0_2 {
    /** dataAnchor(groups, index): where the group's data starts in the slots. */
    fun c(groups: IntArray, index: Int): Int =
        Class.forName("androidx.compose.runtime.SlotTableKt")
            .getDeclaredMethod("dataAnchor", IntArray::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, groups, index) as Int
}

/** SlotTable.groupsSize */
val SlotTable.e: Int get() = groupsSize

/** SlotTable.openReader() (a property of function type: called as g()) */
val SlotTable.g: () -> SlotReader get() = { openReader() }

/** SlotReader.hasObjectKey(index) */
fun SlotReader.l(index: Int): Boolean = hasObjectKey(index)

/** SlotReader.groupObjectKey(index) */
fun SlotReader.n(index: Int): Any? = groupObjectKey(index)

/** SlotReader.groupGet(group, index) */
fun SlotReader.h(group: Int, index: Int): Any? = groupGet(group, index)

/** SlotReader.groups */
val SlotReader.b: IntArray get() = privateField(SlotReader::class.java, "groups") as IntArray

/** SlotReader.size (its groups' count) */
val SlotReader.c: Int get() = size

/** SlotReader.slotsSize */
val SlotReader.e: Int get() = privateField(SlotReader::class.java, "slotsSize") as Int

/** SlotReader.close() */
fun SlotReader.c() = close()

/** RememberObserverHolder.wrapped */
val RememberObserverHolder.a: Any get() = wrapped

/** ObjectLocation.group */
val ObjectLocation.a: Int get() = group

/** ObjectLocation.dataOffset */
val ObjectLocation.b: Int? get() = dataOffset

/** ComposerImpl.slotTable */
val ComposerImpl.c: SlotTable get() = privateField(ComposerImpl::class.java, "slotTable") as SlotTable

/** ComposerImpl.parentStackTrace() */
fun ComposerImpl.N(): List<ComposeStackTraceFrame> = parentStackTrace()
