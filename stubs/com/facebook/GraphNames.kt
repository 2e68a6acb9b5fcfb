// Names the minifier left for the Facebook SDK's Graph API types (package com.facebook): I_2 is
// GraphRequest (d() its executeAsync), M_2 HttpMethod, N_2 LoggingBehavior. Hands on to the SDK.
package com.facebook

/** com.facebook.GraphRequest */
typealias I_2 = GraphRequest

/** com.facebook.HttpMethod */
typealias M_2 = HttpMethod

/** com.facebook.LoggingBehavior */
typealias N_2 = LoggingBehavior

/** GraphRequest.executeAsync() */
fun GraphRequest.d(): GraphRequestAsyncTask = executeAsync()
