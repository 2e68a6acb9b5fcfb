@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.state

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.snapshots.GlobalSnapshot
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.current
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.currentSnapshot
import androidx.compose.runtime.snapshots.overwritableRecord
import androidx.compose.runtime.snapshots.notifyWrite
import androidx.compose.runtime.snapshots.readable
import androidx.compose.runtime.structuralEqualityPolicy
import android.os.Parcel
import android.os.Parcelable

/**
 * One value of the state in one snapshot (Compose runtime's LongStateStateRecord under the name the
 * minifier left, R0_2): [c] is the value.
 */
class R0_2(snapshotId: Long, @JvmField var c: Long) : StateRecord(snapshotId) {
    override fun assign(value: StateRecord) {
        c = (value as R0_2).c
    }

    override fun create(): StateRecord = create(currentSnapshot().snapshotId)

    override fun create(snapshotId: Long): StateRecord = R0_2(snapshotId, c)
}

class ParcelableLongState(
    value: Long,
) : app.dispatch2.A_2(),
    Parcelable,
    StateObject,
    SnapshotMutableState<Long>,
    MutableLongState {

    var record: R0_2

    /**
     * When the current snapshot is not the global snapshot, a second record with id 1 holding the same value
     * is chained on.
     */
    init {
        val snapshot = currentSnapshot()
        record = R0_2(snapshot.snapshotId, value).also {
            if (snapshot !is GlobalSnapshot) {
                snapshotrecords.StateRecordChain.setNext(it, R0_2(1, value))
            }
        }
    }

    override val firstStateRecord: StateRecord
        get() = record

    override val policy: SnapshotMutationPolicy<Long> = structuralEqualityPolicy()

    override fun describeContents(): Int = 0

    override fun prependStateRecord(value: StateRecord) {
        record = value as R0_2
    }

    override var longValue: Long
        get() = record.readable(this).c
        set(value) = setLong(value)

    /**
     * Merges by value: when current and applied hold the same Long, current is kept; otherwise
     * null is returned.
     */
    override fun mergeRecords(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord? = if ((current as R0_2).c == (applied as R0_2).c) {
        current
    } else {
        null
    }

    override var value: Long
        get() = longValue
        set(value) = setLong(value)

    override fun component1(): Long = value

    override fun component2(): (Long) -> Unit = { value = it }

    override fun toString(): String =
        "MutableLongState(value=${current(record).c})@${hashCode()}"

    private fun setLong(value: Long) {
        val current = current(record)
        // Writing the value already held is a no-op and triggers no notifyWrite call.
        if (current.c != value) {
            val target = record
            val snapshot: androidx.compose.runtime.snapshots.Snapshot
            // The snapshot and the record write are taken under the same lock; notifyWrite runs
            // after the lock is released.
            synchronized(lock) {
                snapshot = currentSnapshot()
                target.overwritableRecord(this, snapshot, current).c = value
            }
            notifyWrite(snapshot, this)
        }
    }

    /**
     * Only the current value is written, not the record chain.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(record.readable(this).c)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableLongState> = object : Parcelable.Creator<ParcelableLongState> {
            override fun createFromParcel(parcel: Parcel): ParcelableLongState = ParcelableLongState(parcel.readLong())

            override fun newArray(size: Int): Array<ParcelableLongState?> = arrayOfNulls(size)
        }
    }
}
