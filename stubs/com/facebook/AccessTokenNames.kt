// Names the minifier left for the Facebook SDK's access and authentication tokens (package com.facebook),
// as the copies of LoginMethodHandler's token builders use them: a_2 is AccessToken, g_2
// AccessTokenSource, h_2 AuthenticationToken. Each is the SDK's own class.
package com.facebook

/** com.facebook.AccessToken */
typealias a_2 = AccessToken

/** com.facebook.AccessTokenSource */
typealias g_2 = AccessTokenSource

/** com.facebook.AuthenticationToken */
typealias h_2 = AuthenticationToken
