// Names the minifier left for DataStore core's read states (package W2, androidx.datastore.core), as
// the merged flow mappers read them (ProgressFlowMapper kind 5, the data flow's map; the data store
// collector's UnInitialized check): t0_2 is State, c_2 Data (b its value), k0_2 ReadException (b its
// exception), X UnInitialized and u0_2 Final. The states are internal to the library, so this file
// and its users suppress Kotlin's visibility check (they work at run time).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package W2

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.UnInitialized

/** androidx.datastore.core.State */
typealias t0_2<T> = DataStoreState<T>

/** androidx.datastore.core.Data (any value type) */
typealias c_2 = Data<*>

/** androidx.datastore.core.ReadException (any value type) */
typealias k0_2 = ReadException<*>

/** androidx.datastore.core.UnInitialized */
typealias X = UnInitialized

/** androidx.datastore.core.Final (any value type) */
typealias u0_2 = Final<*>

/** Data.value */
val <T> Data<T>.b: T
    get() = value

/** ReadException.readException */
val ReadException<*>.b: Throwable
    get() = readException
