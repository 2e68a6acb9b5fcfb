// Names the minifier left for DataStore core's store (package W2, androidx.datastore.core), as the
// merged flow collector's kind 21 uses them (the store's update notifications: a store whose cache
// was read once reads its data again): M_2 is DataStoreImpl, h its in-memory cache, g0() the cache's
// current state and M_2.e(store, requireLock) its readDataAndUpdateCache. The cache and the read are
// private to the library, so they are reached through the class's synthetic accessors by reflection;
// this file suppresses Kotlin's visibility check for the internal cache type.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package W2

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.State as DataStoreState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** androidx.datastore.core.DataStoreImpl (any value type) */
typealias M_2 = DataStoreImpl<*>

/** DataStoreImpl.inMemoryCache */
val DataStoreImpl<*>.h: DataStoreInMemoryCache<*>
    get() = DataStoreImpl::class.java
        .getMethod("access\$getInMemoryCache\$p", DataStoreImpl::class.java)
        .invoke(null, this) as DataStoreInMemoryCache<*>

/** DataStoreInMemoryCache.currentState */
fun DataStoreInMemoryCache<*>.g0(): DataStoreState<*> = currentState

/** DataStoreImpl.readDataAndUpdateCache(requireLock): reads the stored data into the cache. */
suspend fun DataStoreImpl.Companion.e(store: DataStoreImpl<*>, requireLock: Boolean): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation: Continuation<Any?> ->
        DataStoreImpl::class.java
            .getMethod(
                "access\$readDataAndUpdateCache",
                DataStoreImpl::class.java,
                Boolean::class.javaPrimitiveType,
                Continuation::class.java,
            )
            .invoke(null, store, requireLock, continuation)
    }
