// Facebook SDK names the minifier left in package com.facebook, for the Kotlin files that use them:
// t_2 is the SDK's FacebookException.
package com.facebook

/** com.facebook.FacebookException */
typealias t_2 = FacebookException
