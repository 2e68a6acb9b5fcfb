// Health Connect's client service interface under the names the minifier left (package Q3): c_2 is
// IHealthDataService and a_2 its binder proxy (IHealthDataService.Stub.Proxy, package-private in
// connect-client), whose remote binder a is what asBinder() answers for a proxy.
package Q3

import android.os.IBinder
import androidx.health.platform.client.service.IHealthDataService

/** androidx.health.platform.client.service.IHealthDataService */
typealias c_2 = IHealthDataService

/** IHealthDataService.Stub.Proxy, as its callers reach it: through the interface. */
typealias a_2 = IHealthDataService

/** Stub.Proxy.mRemote: the remote service's binder. */
val IHealthDataService.a: IBinder
    get() = asBinder()
