// Compose runtime's movable-content insertion as a copy of ComposerImpl's insertMovableContentGuarded
// step reaches it, under the readable names the decompiled code gives (package runtime):
// OperationList is the runtime's ChangeList, TableReader its SlotReader, MovableContentRef its
// MovableContentStateReference (content, locals, parameter). The composer's parts the step swaps
// are private in ComposerImpl (runtime 1.10) and are reached by reflection: changeWriter is its
// changeListWriter, whose changeList (operations) and implicitRootStart (deferredStart) are the
// writer's own; reader its reader; nodeCountOverrides its nodeCountOverrides; groupNodeCounts its
// providerUpdates (the second per-group table the step clears and restores); invokeMovableContent
// its invokeMovableContentLambda(content, locals, parameter, force).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE",
    "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.runtime.changelist.ComposerChangeListWriter
import java.lang.reflect.Field
import java.lang.reflect.Method

/** androidx.compose.runtime.changelist.ChangeList */
typealias OperationList = ChangeList

/** androidx.compose.runtime.SlotReader */
typealias TableReader = SlotReader

/** androidx.compose.runtime.MovableContentStateReference */
typealias MovableContentRef = MovableContentStateReference

private object ComposerImplParts {
    val changeListWriter: Field = field("changeListWriter")
    val nodeCountOverrides: Field = field("nodeCountOverrides")
    val providerUpdates: Field = field("providerUpdates")
    val invokeMovableContentLambda: Method = ComposerImpl::class.java.getDeclaredMethod(
        "invokeMovableContentLambda",
        MovableContent::class.java,
        PersistentCompositionLocalMap::class.java,
        Any::class.java,
        Boolean::class.javaPrimitiveType,
    ).apply { isAccessible = true }

    private fun field(name: String): Field =
        ComposerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }
}

/** ComposerImpl's change list writer. */
val Composer.changeWriter: ComposerChangeListWriter
    get() = ComposerImplParts.changeListWriter.get(this as ComposerImpl) as ComposerChangeListWriter

/** The writer's change list, where the composer records its operations. */
var ComposerChangeListWriter.operations: ChangeList
    get() = changeList
    set(value) {
        changeList = value
    }

/** The writer's implicit root start (its start deferred to the first operation). */
var ComposerChangeListWriter.deferredStart: Boolean
    get() = implicitRootStart
    set(value) {
        implicitRootStart = value
    }

/** ComposerImpl's slot reader. */
var Composer.reader: SlotReader
    get() = (this as ComposerImpl).reader
    set(value) {
        (this as ComposerImpl).reader = value
    }

/** ComposerImpl's node count overrides (null while none are kept). */
var Composer.nodeCountOverrides: IntArray?
    get() = ComposerImplParts.nodeCountOverrides.get(this as ComposerImpl) as IntArray?
    set(value) {
        ComposerImplParts.nodeCountOverrides.set(this as ComposerImpl, value)
    }

/** ComposerImpl's per-group provider updates (null while none are kept). */
var Composer.groupNodeCounts: Any?
    get() = ComposerImplParts.providerUpdates.get(this as ComposerImpl)
    set(value) {
        ComposerImplParts.providerUpdates.set(this as ComposerImpl, value)
    }

/** ComposerImpl.invokeMovableContentLambda(content, locals, parameter, force) */
fun Composer.invokeMovableContent(
    content: MovableContent<Any?>,
    locals: PersistentCompositionLocalMap,
    parameter: Any?,
    force: Boolean,
) {
    ComposerImplParts.invokeMovableContentLambda.invoke(this as ComposerImpl, content, locals, parameter, force)
}
