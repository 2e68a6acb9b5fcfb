package app.state

import T0.R0_2
import T0.T0_2
import T0.b0_2
import T0.e0_2
import T0.e1
import T0.f_2
import android.os.Parcel
import android.os.Parcelable

class ParcelableLongState(
    value: Long,
) : app.dispatch2.A_2(),
    Parcelable,
    f1.n_2<Long>,
    b0_2<Long>,
    e1 {

    var record: R0_2

    /**
     * When the current snapshot is not an f1.a_2, a second record with id 1 holding the same value
     * is chained on.
     */
    init {
        val snapshot = f1.l.j()
        record = R0_2(snapshot.g(), value).also {
            if (snapshot !is f1.a_2) {
                it.b = R0_2(1, value)
            }
        }
    }

    override fun b(): app.dispatch2.B_2 {
        return record
    }

    override fun c(): T0_2<Long> = f_2.j

    override fun describeContents(): Int = 0

    override fun g(value: app.dispatch2.B_2) {
        record = value as R0_2
    }

    override fun getValue(): Long = (f1.l.t(record, this) as R0_2).c

    /**
     * Merges by value: when current and applied hold the same Long, current is kept; otherwise
     * null is returned.
     */
    override fun h(previous: app.dispatch2.B_2, current: app.dispatch2.B_2, applied: app.dispatch2.B_2): app.dispatch2.B_2? = if ((current as R0_2).c == (applied as R0_2).c) {
        current
    } else {
        null
    }

    override fun setValue(value: Long) {
        setLongValue(value)
    }

    override fun toString(): String =
        "MutableLongState(value=${(f1.l.h(record) as R0_2).c})@${hashCode()}"

    fun setLongValue(value: Long) {
        val current = f1.l.h(record) as R0_2
        // Writing the value already held is a no-op and triggers no f1.l.n call.
        if (current.c != value) {
            val target = record
            val snapshot: f1.f_2
            // The snapshot and the record write are taken under the same lock; f1.l.n runs after
            // the lock is released.
            synchronized(f1.l.c) {
                snapshot = f1.l.j()
                (f1.l.o(target, this, snapshot, current) as R0_2).c = value
            }
            f1.l.n(snapshot, this)
        }
    }

    /**
     * Only the current value is written, not the record chain.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong((f1.l.t(record, this) as R0_2).c)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableLongState> = e0_2(3)
    }
}
