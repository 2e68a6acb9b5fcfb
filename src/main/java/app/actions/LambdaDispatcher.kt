/*
 * Runs one of many unrelated tasks on the captured target, chosen by caseIndex each time invoke is
 * called, and returns that task's result or Unit. Every branch first casts target to the type it
 * needs, so a target of the wrong type throws ClassCastException. Many branches call another
 * captured lambda and require its result to be a ViewModelStoreOwner, and a few return the target
 * itself as a fragment. The rest map annotation arguments, mark layout nodes for remeasure,
 * refresh dependents, serialize a request, build a database helper or cancel a coroutine scope.
 */
package app.actions

import android.database.sqlite.SQLiteOpenHelper
import androidx.health.platform.client.proto.L
import androidx.lifecycle.ViewModelStoreOwner
import app.annotations.ArgumentNames
import app.annotations.RetentionDescriptor
import app.annotations.TargetDescriptor
import app.annotations.TargetMapper
import app.arguments.ArrayArgument
import app.arguments.EnumArgument
import app.builtins.BuiltinNames
import app.collections.ItemVector
import app.collections.VectorList
import app.constants.EnumConstant
import app.database.DatabaseFactory
import app.database.DatabaseHelper
import app.database.DatabaseHolder
import app.deserialize.ClassDeserializer
import app.graphics.LayerScope
import app.health.ClientDescriptor
import app.health.request.ProtoRequest
import app.hosts.HostLambda
import app.levels.LevelSettings
import app.locals.LocalKey
import app.locals.LocalManager
import app.modifier.ElementNode
import app.names.ClassRef
import app.names.Identifier
import app.node.CompatNode
import app.node.NodeCoordinator
import app.node.UiNode
import app.packages.PackageScope
import app.pages.PageLambda
import app.pages.PageOwnerLambda
import app.pages.PageParentLambda
import app.panels.PanelLambda
import app.panels.PanelOwnerLambda
import app.panels.PanelParentLambda
import app.platform.InputRequest
import app.platform.InputSession
import app.resolve.ResolverComponents
import app.retention.RetentionKind
import app.scopes.Scope
import app.screens.ScreenLambda
import app.subcompose.SlotEntry
import app.subcompose.SubcomposeState
import app.util.CollectionUtils
import androidx.fragment.app.Fragment as OwnerFragment
import com.dalrivo.technologies.Draleto.refactor.ui.onBoarding.login.views.LoginOptionsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.configurePlan.UserDataFragment
import java.io.File
import java.io.IOException
import kotlinx.coroutines.cancel

/**
 * EN: Lambda wrapper that runs one of several tasks on a captured instance, selected by case index.
 * ES: Lambda wrapper que ejecuta una de varias tareas sobre una instancia capturada, elegida por índice.
 */
class LambdaDispatcher(
    val target: Any,
    val caseIndex: Int
) : Function0<Any?> {
    /**
     * Branches 0, 5, 9 and 19 to 27, plus else, delegate to the captured lambda and cast its
     * result to ViewModelStoreOwner; branches 5, 19 and else expect a nested LambdaDispatcher, so
     * the chain ends only at a dispatcher whose index returns an owner directly.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> (target as OwnerLambda).invoke() as ViewModelStoreOwner
        // Builds a string array with the default label first, then an "under-migration:" entry
        // only when a migration level exists, then one "@session:label" entry per annotation level
        // in map order; for example default "a", migration "b" and annotation x to "c" give ["a",
        // "under-migration:b", "@x:c"].
        1 -> { val data = target as LevelSettings; buildList { add(data.defaultLevel.label); data.migrationLevel?.let { add("under-migration:${it.label}") }; data.annotationLevels.forEach { (session, blob) -> add("@$session:${blob.label}") } }.toTypedArray() }
        // Yields a one-entry map only when the argument is an EnumArgument whose name is found in
        // retentionNames; the entry holds an EnumConstant of the builtin retention type named
        // after the mapped kind, and any other argument or an unknown name gives an empty map.
        2 -> { val info = target as RetentionDescriptor; val role = info.argument as? EnumArgument; val segment = role?.let { TargetMapper.retentionNames[Identifier.of(it.value.name).asString()] as RetentionKind? }; val routing = if (role != null && segment != null) EnumConstant(ClassRef.topLevel(BuiltinNames.retentionType), Identifier.of(segment.name)) else null; if (routing != null) mapOf(ArgumentNames.retentionValueName to routing) else emptyMap() }
        // An array argument maps all its elements and an enum argument maps a single value, each
        // through mapTargets; any other argument kind leaves values null and yields an empty map.
        3 -> { val ctx = target as TargetDescriptor; val request = ctx.argument; val values = when (request) { is ArrayArgument -> TargetMapper.mapTargets(request.elements()); is EnumArgument -> TargetMapper.mapTargets(com.bumptech.glide.c_2.N(request)); else -> null }; if (values != null) mapOf(ArgumentNames.allowedTargetsName to values) else emptyMap() }
        // Branches 4, 18 and 28 return the captured target itself, typed as the fragment the
        // caller expects.
        4 -> target as LoginOptionsFragment
        5 -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
        6 -> {
            val entry = target as SlotEntry
            // The composition is deactivated only when the slot is no longer active; a null
            // composition is skipped, and either way the branch returns Unit.
            if (!(entry.activeState.value as Boolean)) {
                entry.composition?.deactivate()
            }
            Unit
        }
        7 -> {
            val nodeState = (target as SubcomposeState).state
            val root = nodeState.root
            val childCount = ((root.childList() as VectorList).vector as ItemVector).size
            // Slot work happens only when the tracked index differs from the root's current child
            // count; when they match, nothing is flagged or scheduled.
            if (nodeState.currentIndex != childCount) {
                val slots = nodeState.slots
                val values = slots.values
                val metadata = slots.metadata
                // The scan stops at the second-to-last metadata word, so size 1 or 0 gives a
                // negative lastIndex and skips the loop.
                val lastIndex = metadata.size - 2
                // Walks the control bytes of the hash table and flags every occupied slot's entry
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var word = metadata[index]
                        // A word is examined only when this mask test differs from the full mask;
                        // words that match it are skipped whole.
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 for every word before lastIndex and 7 for the word at
                            // lastIndex: with index 2 and lastIndex 5, (2 - 5).inv() is 2 and
                            // shifts to 0, giving 8; with index 5 the difference 0 inverts to -1,
                            // which shifts to 1, giving 7.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A low byte below 128 marks an occupied slot; the entry at word
                                // index times 8 plus slot is flagged, then the word shifts right
                                // to bring the next slot's byte into place.
                                if ((0xffL and word) < 128L) {
                                    (values[(index shl 3) + slot] as SlotEntry).dirty = true
                                }
                                word = word shr 8
                            }
                            // Only the final word yields a count other than 8, so this ends the
                            // loop after the last word has been processed.
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                // A root with a lookahead root gets a lookahead measure request and any other root
                // a plain one, each only when a measure is not already pending.
                if (root.lookaheadRoot != null) {
                    if (!root.layoutState.measurePending) {
                        UiNode.scheduleLookaheadMeasure(root, false, 7)
                    }
                } else if (!root.layoutState.measurePending) {
                    UiNode.scheduleMeasure(root, false, 7)
                }
            }
            Unit
        }
        8 -> {
            // Writes the version and then the package name into a new L built from the descriptor,
            // calling d before each write; a null package name skips the second write, and the
            // built L is the result.
            val builder = L.v()
            val descriptor = target as ClientDescriptor
            val version = descriptor.version
            builder.d()
            L.q(builder.e as L, version)
            val packageName = descriptor.packageName
            if (packageName != null) {
                builder.d()
                L.r(builder.e as L, packageName)
            }
            builder.a() as L
        }
        9 -> (target as HostLambda).invoke() as ViewModelStoreOwner
        // Clears the invalidated flag, then walks the inserted node and key lists in parallel and
        // the removed node and key lists in parallel, collecting dependents only for attached
        // nodes. Both list pairs are cleared before any refresh runs, and the HashSet means a node
        // reached from several entries is refreshed once.
        10 -> { val align = target as LocalManager; align.invalidated = false; val toPark = HashSet<CompatNode>(); val insertedCount = align.insertedNodes.size; for (rootIndex in 0 until insertedCount) { val parent = align.insertedNodes.items[rootIndex] as UiNode; val children = align.insertedKeys.items[rootIndex] as LocalKey; val node = parent.chain; (node.head as ElementNode).let { owner -> if (owner.attached) LocalManager.collectDependents(owner, children, toPark) } }; align.insertedNodes.clear(); align.insertedKeys.clear(); val removedCount = align.removedNodes.size; for (rootIndex in 0 until removedCount) { val member = align.removedNodes.items[rootIndex] as CompatNode; val children = align.removedKeys.items[rootIndex] as LocalKey; if (member.attached) LocalManager.collectDependents(member, children, toPark) }; align.removedNodes.clear(); align.removedKeys.clear(); for (member in toPark) { member.refresh() }; Unit }
        // Creates one scope per class file of the fragment through the resolver's deserializer,
        // skipping class files for which createScope returns null, and returns the collected
        // scopes as an array.
        11 -> { val ctx = target as PackageScope; val scopes = ArrayList<Scope>(); for (provider in ctx.fragment.classFiles.values) { val components = ctx.resolveContext.components as ResolverComponents; (components.deserializer as ClassDeserializer).createScope(ctx.fragment, provider)?.let { scopes.add(it) } }; CollectionUtils.toReadOnlyList(scopes).toTypedArray() }
        12 -> {
            // Marks the measure pass, and the lookahead pass when one exists, as needing an
            // update; nothing is remeasured here.
            val layoutState = (target as UiNode).layoutState
            layoutState.measurePass.needsUpdate = true
            layoutState.lookaheadPass?.needsUpdate = true
            Unit
        }
        // The block runs first on the shared graphics scope so that the outline is then built from
        // the shape, size, layout direction and density the block left there.
        13 -> { val span = NodeCoordinator.graphicsScope; (target as (LayerScope) -> Unit).invoke(span); span.outline = span.shape.createOutline(span.size, span.layoutDirection, span.density); Unit }
        14 -> {
            val message = (target as ProtoRequest).toProto()
            try {
                // The array is sized to the value b returns; after c writes into it, any gap
                // between dim and out.d throws IllegalStateException, and an IOException is
                // rethrown as RuntimeException, so callers see only unchecked exceptions.
                val dim = (message as androidx.health.platform.client.proto.X).b(null)
                val dst = ByteArray(dim)
                val out = androidx.health.platform.client.proto.i_2(dst, dim)
                message.c(out)
                if (dim - out.d != 0) {
                    throw IllegalStateException("Did not write as much data as expected.")
                }
                dst
            } catch (e: IOException) {
                throw RuntimeException("Serializing " + message.javaClass.name + " to a byte array threw an IOException (should never happen).", e)
            }
        }
        15 -> {
            val factory = target as DatabaseFactory
            val name = factory.name
            val callback = factory.callback
            val context = factory.context
            val helper: SQLiteOpenHelper
            // Only a named database with useNoBackupDirectory set is placed at an absolute path
            // under noBackupFilesDir; otherwise the name, null included, passes through unchanged.
            if (name != null && factory.useNoBackupDirectory) {
                val noBackupFilesDir = context.noBackupFilesDir
                val absolutePath = File(noBackupFilesDir, name).absolutePath
                helper = DatabaseHelper(context, absolutePath, DatabaseHolder(), callback)
            } else {
                helper = DatabaseHelper(context, name, DatabaseHolder(), callback)
            }
            // Write-ahead logging follows the factory flag on both paths before the helper is
            // returned.
            helper.setWriteAheadLoggingEnabled(factory.writeAheadLoggingEnabled)
            helper
        }
        16 -> {
            (target as InputSession).scope.cancel(null)
            Unit
        }
        // Its only effect is the type check on target; the branch returns Unit.
        17 -> { target as InputRequest; Unit }
        18 -> target as OwnerFragment
        19 -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
        20 -> (target as ScreenLambda).invoke() as ViewModelStoreOwner
        21 -> (target as PageLambda).invoke() as ViewModelStoreOwner
        22 -> (target as PageOwnerLambda).invoke() as ViewModelStoreOwner
        23 -> (target as PageParentLambda).invoke() as ViewModelStoreOwner
        24 -> (target as PanelLambda).invoke() as ViewModelStoreOwner
        25 -> (target as PanelLambda).invoke() as ViewModelStoreOwner
        26 -> (target as PanelOwnerLambda).invoke() as ViewModelStoreOwner
        27 -> (target as PanelParentLambda).invoke() as ViewModelStoreOwner
        28 -> target as UserDataFragment
        else -> (target as LambdaDispatcher).invoke() as ViewModelStoreOwner
    }
}
