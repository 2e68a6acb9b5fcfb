/*
 * Combines many unrelated callback and helper roles in one class. target holds whatever object the
 * current role works on, and kind chooses behavior in the few methods that branch on it. Methods
 * that read target cast it to the class they need, so they only work on an instance built around
 * that object, and otherwise fail at the cast. Roles include turning document-store values into
 * plain Kotlin and Firebase objects, passing OkHttp results on as events of a polling request, and
 * handing out WorkManager job ids. Other roles keep a comparator-ordered TreeSet of layout nodes
 * and react to the age and weight wheel pickers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.core

import D.PendingValueHolder

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.internal.throwIllegalStateException

import app.onboarding.weight.AgePickerBottomSheet
import app.onboarding.weight.WeightPickerFragment

import app.binding.LayoutBinding

import app.onboarding2.OnBoardingViewModel

import R1.InputConnectionHelper

import Vb.GeoLocation
import Vb.ProgressSync

import Vc.FirestoreValue
import Vc.ValueTypeNames

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.constraintlayout.widget.Group
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.FirebaseFirestore

import androidx.work.impl.model.Preference

import m0.ValueConverter as CompositeHelper

import com.google.firebase.Timestamp as FirebaseTimestamp

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody

import java.io.IOException
import java.util.HashMap
import java.util.HashSet
import dialogs.DialogPickerBinding
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import filtersection.FilterSectionBinding

open class MultiHandler(
    var target: Any?,
    val kind: Int
) : androidx.appcompat.view.menu.MenuBuilder.Callback, SuccessContinuation<Any?, Void?>, Callback, AccessibilityViewCommand,
    Gf.WheelListener, KotlinJvmBinaryClass.AnnotationArgumentVisitor, m0.ValueConverter, L2.NodeProviderHost,
    androidx.camera.core.impl.utils.futures.FutureCallback<Any?> {

    /**
     * Builds a chain of providers from holder, passing each Sa.ProviderCache.wrap result into the
     * next constructor, so the order of these steps matters. The last wrapper becomes target under
     * kind 23.
     */
    constructor(holder: Ra.Dependencies) : this(null, 23) {

        val factory = L6.InstanceFactory(holder, 25)

        val f = Sa.ProviderCache.wrap(A.WheelScrollListener(factory))

        val wheeln = Sa.ProviderCache.wrap(LayoutBinding(factory, f, 18))

        val filter = Sa.ProviderCache.wrap(C9.FilterSectionBinding(factory, 26))

        val h = Sa.ProviderCache.wrap(InputConnectionHelper(wheeln, filter, factory, 1))

        target = Sa.ProviderCache.wrap(L6.InchWheelListener(h, 20))
    }

    /**
     * Keeps the EditText as target with kind 15. The FrameLayout argument is not stored.
     */
    constructor(layout: FrameLayout, editText: EditText) : this(editText, 15)

    /** The loading layout's group (the binding bind builds holds it as its target, kind 16). */
    val groupLoading: Group
        get() = target as Group

    /**
     * kind decides target. Kind 3 leaves it null; kind 7 creates the TreeSet that addNode and
     * removeNode use; kind 14 creates an empty HashSet; kind 18 creates a NodeProvider bound to
     * this instance. Kind 24 stores the API 34 support object on SDK 34 and later, and the legacy
     * one before that. Every other kind stores the device's ExtraCroppingQuirk, which is null on
     * devices without that quirk.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            3 -> {}
            7 -> target = java.util.TreeSet<Any?>(G1.NodeOrder.comparator)
            14 -> target = HashSet<Any?>()
            18 -> target = L2.NodeProvider(this)
            24 -> {
                val value: Any? = if (Build.VERSION.SDK_INT >= 34) U5.Api34Support.instance else U5.LegacySupport.instance
                target = value
                arrayOf(1, 2, 4, 8, 16, 32, 64, 128).toSet()
            }
            else -> {
                val quirk = androidx.camera.camera2.internal.compat.quirk.DeviceQuirks.getAll().get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                target = quirk
            }
        }
    }

    /**
     * Holds the view model as target with kind 4, and then() reads its controller.
     */
    constructor(stateHolder: Cb.FirestoreRecylerViewModel, s: String) : this(stateHolder, 4)

    companion object {

        @JvmStatic
        fun bind(view: View): MultiHandler {
            // id always holds the view checked last, so a missing child is named in the exception.
            // For example, if the ImageView is found but the Group is not, the message names the
            // Group's resource. Success needs all three children and returns kind 16 wrapping the
            // Group.
            var id = 2131363563
            if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131363563) as ImageView?) != null) {
                id = 2131363663
                val group = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131363663) as Group?
                if (group != null) {
                    id = 2131365107
                    if ((androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131365107) as ProgressBar?) != null) {
                        // The root must be a ConstraintLayout, or this cast throws even when all
                        // three children exist.
                        val layout = view as ConstraintLayout
                        return MultiHandler(group, 16)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    private fun resetSlot(i: Int) {

    }

    private fun clearSlot(i: Int) {

    }

    /**
     * Only attached nodes are accepted. TreeSet.remove matches through the NodeOrder comparator,
     * not equals.
     */
    fun removeNode(node: LayoutNode): Boolean {
        if (!node.isAttached) {
            throwIllegalStateException("DepthSortedSet.remove called on an unattached node")
        }

        return (target as java.util.TreeSet<Any?>).remove(node)
    }

    fun dispatchPending() {

        val holder = target as PendingValueHolder

        // While holding the lock on pendingValue, getAndSet(null) reads the pending value and
        // clears it in one step, so a second call with nothing new pending does nothing. refresh
        // runs only when the pending value differs from currentValue(). For example, pending 5
        // with current 5 just clears the slot.
        synchronized(holder.pendingValue) {

            val set = holder.pendingValue.getAndSet(null) as Int?

            if (set != null) {

                if (set != holder.currentValue()) {

                    holder.refresh()

                }
                return
            }
        }
    }

    override fun onScrollStateChanged(newState: Int) {

        // Only kind 11 reacts, by logging the new state.
        when (kind) {

            11 -> {

                println("state $newState")
            }

            else -> {}
        }
    }

    override fun onItemSelected(p1: Gf.WheelPicker, pos: Int) {

        when (kind) {

            11 -> {
                val agePickerBottomSheet = target as AgePickerBottomSheet

                // The label is parsed as an Int, so a non-numeric label throws
                // NumberFormatException out of this method.
                val number = (agePickerBottomSheet.ageItems[pos] as app.carousel.WheelItem).label.toInt()
                // Ages of 15 and above set the marker background and call onAgeSelected, while
                // lower ages skip both. minAge and selectedAge are still set for every age, e.g.
                // label 14 stores 14 in both without calling onAgeSelected.
                when (number) {
                    in 15..Int.MAX_VALUE -> {
                        agePickerBottomSheet.currentMarker?.let { Gf.WheelMarker.setBackground(it, 2131231884) }
                        agePickerBottomSheet.onAgeSelected(number)


                    }
                    else -> {
                    }

                }
                (agePickerBottomSheet.viewModelLazy.value as OnBoardingViewModel)
                    .minAge = number

                agePickerBottomSheet.selectedAge = number


            }
            else -> {

                (target as WeightPickerFragment).run {
                    try {

                        // The first wheel's item at pos and the decimal picker's selected item are
                        // both parsed as Double and passed together to onWeightChanged.
                        val newValue = ((lbsWheelItems as List<*>)[pos] as app.carousel.WheelItem).label.toDouble()

                        onWeightChanged(newValue,
                            (decimalItems[binding!!.decimalPicker.selectedIndex] as app.carousel.WheelItem).label
                                .toDouble())

                        // The goal status is updated only while a goal is active.
                        if (settings.goalActive) {

                            updateGoalStatus(currentWeight, isKg)

                        }

                    } catch (e: Exception) {

                        // Any failure here, such as a bad label, an index out of range or a null
                        // binding, is printed and the selection is dropped.
                        e.printStackTrace()
                    }
                }



            }

        }


    }

    /**
     * Uses the same attachment check as removeNode. add leaves the set unchanged when a node that
     * compares equal is already present.
     */
    fun addNode(node: LayoutNode) {
        if (!node.isAttached) {
            throwIllegalStateException("DepthSortedSet.add called on an unattached node")
        }

        (target as java.util.TreeSet<Any?>).add(node)

    }

    fun onSessionEvent(event: Int, fragment: L2.NodeInfo?, message: String?, extras: Bundle?) {

    }

    override fun visitEnd() {

    }

    override fun visitClassLiteral(p1: Name?, p2: ClassLiteralValue) {

    }

    override fun perform(p0: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {

        // Targets the previous page. The move only happens when user input is enabled on the pager.
        val index = (p0 as ViewPager2).currentItem - 1

        // p0 gives the current page and target is the pager that moves. true is returned even when
        // input is disabled and nothing moves.
        val pager = target as ViewPager2

        if (pager.isUserInputEnabled) {
            pager.setCurrentItem(index, true)
        }

        return true
    }

    override fun visitEnum(p1: Name?, b: ClassId, p3: Name) {


    }

    override fun onResponse(call: Call, response: Response) {

        (target as Cj.PollingRequest).run {
            // The response is stored on the polling request, and responseHeaders is emitted before
            // any data, error or success event.
            this.response = response

            emit("responseHeaders", response.headers.toMultimap())

            try {
                // A success reads the whole body as a string, then emits data and success; a read
                // failure emits error instead of success. Any other status emits error with an
                // IOException whose message is the code, e.g. 404 gives "404".
                if (response.isSuccessful) {

                    val body: ResponseBody = this.response.body!!
                    try {

                        emit("data", body.string())

                        emit("success")

                    } catch (e: IOException) {

                        emit("error", e)

                    }

                } else {

                    emit("error", IOException(response.code.toString()))

                }

            } finally {

                // The response is closed on every path, including when an emit call throws.
                response.close()
            }

        }

    }

    /**
     * Returning null means nested annotation arguments are not visited.
     */
    override fun visitAnnotation(partName: Name?, facade: ClassId): KotlinJvmBinaryClass.AnnotationArgumentVisitor? = null

    /**
     * A transport failure uses the same error event as an unsuccessful response, with the
     * IOException as its only argument.
     */
    override fun onFailure(call: Call, e: IOException) {

        (target as Cj.PollingRequest).emit("error", *arrayOf<Any>(e))


    }

    override fun visitArray(descriptor: Name?): KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor? {

        // data and filePartClassNames share collector mode 0, and strings uses mode 1. Any other
        // name, or a null one, returns null, so that array is skipped.
        when (descriptor?.asString()) {

            "data", "filePartClassNames" -> {

                return Kk.StringArrayCollector(this, 0)
            }

            "strings" -> {

                return Kk.StringArrayCollector(this, 1)
            }
        }
        return null
    }

    override fun onMenuItemSelected(menu: androidx.appcompat.view.menu.MenuBuilder, item: MenuItem): Boolean {

        val view = (target as BottomNavigationView).itemSelectedListener

        // Returns true, which consumes the selection, only when a listener exists and rejects the
        // item by returning false. With no listener, or a listener that accepts, false lets the
        // menu proceed.
        return view != null && !view.onNavigationItemSelected(item)
    }

    override fun visit(p0: Name?, p1: Any?) {

        val name = p0?.asString()

        // version is stored only when it arrives as an IntArray. multifileClassName is stored when
        // it is a String and set to null otherwise. Other names are ignored.
        val equals = "version" == name

        val reader = target as Kk.HeaderReader

        if (equals) {

            if (p1 is IntArray) {

                reader.version = p1
                return
            }
        } else if ("multifileClassName" == name) {

            reader.multifileClassName = p1 as? String
        }
    }

    override fun onMenuModeChange(menu: androidx.appcompat.view.menu.MenuBuilder) {

    }

    fun convertMap(v: Map<*, *>): HashMap<String, Any?> {

        val result = HashMap<String, Any?>()

        for (i in v) {

            // Keys must be Strings and values FirestoreValue, or the casts throw. Each value goes
            // through decodeValue, so nested maps come back here through type order 11.
            result[i.key as String] = decodeValue(i.value as FirestoreValue)

        }

        return result

    }

    /**
     * Fails the pending future with the given error.
     */
    override fun onFailure(t: Throwable) {

        (target as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>).setException(t)


    }

    override fun onSuccess(result: Any?) {

        val task = target as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>

        // If set throws, the error is passed to setException so the future does not stay pending.
        try {
            task.set(result)
        } catch (e: Throwable) {
            task.setException(e)
        }
    }

    /**
     * A field as the stand-in document store keeps it (a plain value), decoded as its wire value
     * would be.
     */
    fun decodeValue(value: Any): Any? = decodeValue(FirestoreValue.of(value))

    /**
     * Dispatches on the value's type order. Branches that don't return, such as order 0, fall
     * through to the final null.
     */
    fun decodeValue(value: FirestoreValue): Any? {

        when (ac.ValueOrder.typeOrder(value)) {
            0 -> {}
            1 -> {
                return value.booleanValue()
            }
            2 -> {

                // When the type case matches 3 the integer value is returned, and any other number
                // is read as a double.
                if (app.dispatch5.StringFormatter.matches(value.valueTypeCase(), 3)) {

                    return value.integerValue()

                }
                return value.doubleValue()
            }
            3 -> {

                val timestamp = value.timestampValue()
                return FirebaseTimestamp(
                    timestamp.D(),
                    timestamp.C()
                )

            }
            // Server timestamp: resolved according to the configured behavior
            4 -> {

                // Ordinal 1 returns the local write time as a Timestamp, and ordinal 2 decodes the
                // previous value, if there is one. Any other ordinal, or 2 with no previous value,
                // falls through to null.
                val behavior = app.dispatch5.StringFormatter.ordinalOf(app.helpers.AppHelpers.flagValue)

                if (behavior != 1) {
                    if (behavior == 2) {
                        val previous = b4.ServerTimestamps.previousValue(value)
                        if (previous != null) {
                            return decodeValue(previous)
                        }
                    }
                } else {
                    val localWriteTime = b4.ServerTimestamps.getLocalWriteTime(value)
                    return FirebaseTimestamp(
                        localWriteTime.D(),
                        localWriteTime.C()
                    )
                }
            }
            5 -> {
                return value.stringValue()
            }
            6 -> {

                val bytes = value.bytesValue()
                // Null bytes fail the check with this message before they are wrapped in a
                // BlobValue.
                y1.NullChecks.requireNotNull(bytes, "Provided ByteString must not be null.")
                return Vb.BlobValue(bytes)

            }
            7 -> {

                val path = ac.ResourcePaths.fromString(value.referenceValue())
                // A reference needs more than three path segments, with projects first and
                // databases third. Segments 1 and 3 give the ids, e.g.
                // projects/p/databases/d/documents/c/x yields (p, d).
                app.util4.Assert.hardAssert(
                    path.segments.size > 3 && path.getSegment(0) == "projects" && path.getSegment(2) == "databases",
                    "Tried to parse an invalid resource name: %s", path
                )
                val s = path.getSegment(1)
                val s1 = path.getSegment(3)
                val databaseId = ac.DatabaseId(s, s1)
                val key = ac.DocumentKey.fromName(value.referenceValue())
                val firestore = target as FirebaseFirestore
                val currentId = ac.DatabaseId.of(firestore)
                // A reference into another database is only logged. The returned DocumentRef still
                // uses the FirebaseFirestore held in target.
                if (databaseId != currentId) {
                    app.navigation.LogHelper.log(
                        2, "DocumentSnapshot",
                        "Document %s contains a document reference within a different database (%s/%s) which is not supported. It will be treated as a reference in the current database (%s/%s) instead.",
                        key.path, s, s1, currentId.projectId, currentId.databaseId
                    )
                }
                return Vb.DocumentRef(key, firestore)
            }
            8 -> {

                return GeoLocation(value.geoPointValue().latitude(), value.geoPointValue().longitude())

            }
            9 -> {

                val arrayValue = value.arrayValue()
                // The list is sized to the element count, and each element is decoded in turn, so
                // nested arrays and maps come back as lists and maps.
                val list = ArrayList<Any?>(arrayValue.valuesCount())

                for (element in arrayValue.valuesList()) {

                    list.add(decodeValue(element as FirestoreValue))

                }

                return list
            }
            10 -> {

                // Takes the array stored under the map's value field and copies each element as a
                // double into the array given to ProgressSync. A missing value field makes the
                // cast fail.
                val values = (value.mapValue().fields()["value"] as FirestoreValue).arrayValue().valuesList()
                val array = DoubleArray(values.size)
                for (i in values.indices) {
                    array[i] = (values[i] as FirestoreValue).doubleValue()
                }

                return ProgressSync(array)
            }
            11 -> {

                return convertMap(value.mapValue().fields())

            }
            else -> {
                app.util4.Assert.fail("Unknown value type: " + ValueTypeNames.nameOf(value.valueTypeCase()))
                // The throw ends the call even if fail returns.
                throw NullPointerException()
            }

        }
        return null
    }

    /**
     * Both lookups return null, so this host supplies no node info.
     */
    override fun createNodeInfo(i: Int): L2.NodeInfo? {
        return null
    }

    override fun findFocusedNode(i: Int): L2.NodeInfo? {
        return null
    }

    fun fetchJobSchedulerJobId(maxId: Int): Int {

        var result = 0

        // Locking on the class object makes callers wait for each other across all instances in
        // the process. The transaction makes the read and the write of next_job_scheduler_id one
        // unit.
        synchronized(MultiHandler::class.java) {

            val db = target as WorkDatabase

            db.beginTransaction()

            val nextIdValue: Int
            try {
                val nextId = db.preferenceDao().getLongValue("next_job_scheduler_id")
                result = 0
                // A missing stored id counts as 0. The stored value becomes id + 1, and wraps to 0
                // after Integer.MAX_VALUE.
                nextIdValue = nextId?.toInt() ?: 0
                // getAndIncrement
                val newNextIdValue =
                    if (nextIdValue == Integer.MAX_VALUE) 0 else nextIdValue + 1
                db.preferenceDao().insertPreference(Preference("next_job_scheduler_id", newNextIdValue.toLong()))
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }

            // An id outside 0..maxId is not handed out: the stored next id is reset to 1 and 0 is
            // returned. For example, stored 5 with maxId 10 returns 5 and leaves 6. Stored 11
            // first writes 12, then overwrites it with 1 and returns 0.
            if (nextIdValue >= 0 && nextIdValue <= maxId) {
                result = nextIdValue
            } else {
                (target as WorkDatabase).preferenceDao().insertPreference(Preference("next_job_scheduler_id", 1))
            }
        }

        return result
    }

    override fun combine(p0: Float, p1: Float): Float {

        return 0f
    }

    override fun then(p0: Any?): Task<Void?> {

        // Without settings no reports are sent, and an already completed task holding null is
        // returned. Otherwise, processing and sending start together, and whenAll completes once
        // both tasks finish, failing if either one fails.
        if ((p0 as com.google.firebase.crashlytics.internal.settings.Settings?) == null) {

            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }

        val controller = (target as Cb.FirestoreRecylerViewModel).controller

        val tasks = arrayOf(
            Cb.ReportController.processReports(controller),
            controller.reportManager.sendReports(controller.workers.executor, null)
        )

        return Tasks.whenAll(*tasks)
    }

    override fun toString(): String {

        return when (kind) {

            // Kind 7 prints the contents of its TreeSet. Every other kind uses the default Object
            // string.
            7 -> {

                (target as java.util.TreeSet<*>).toString()
            }

            else -> super.toString()
        }
    }

    fun zoomAt(zoomChange: Float, x: Float, y: Float) {

        (target as V7.ZoomHelper).run {

            val scale = currentScale()

            // Zooming out is always applied, but zooming in only while the current scale is below
            // maxScale. For example, scale 3 with maxScale 3 ignores a change of 1.2 but applies
            // 0.8. The scale pivots on (x, y).
            if (scale < maxScale || zoomChange < 1f) {

                matrix.postScale(zoomChange, zoomChange, x, y)

                applyMatrix()

            }
        }
    }

    override fun onCommand(virtualId: Int, action: Int, extras: Bundle?): Boolean {

        return false
    }

    override fun onPositionChanged(index: Int) {

        when (kind) {

            // Kind 11 only: positions of 15 and above update the marker and pass the position
            // itself to onAgeSelected.
            11 -> {

                println("positionUPDATED $index")

                if (index >= 15) {

                    val sheet = target as AgePickerBottomSheet

                    sheet.currentMarker?.let { Gf.WheelMarker.setBackground(it, 2131231884) }

                    sheet.onAgeSelected(index)

                }
            }

            else -> {}
        }
    }

    override fun convert(p0: Float): Float {

        // Delegates to the ValueConverter held in target.
        return (target as CompositeHelper).convert(p0)
    }
}
