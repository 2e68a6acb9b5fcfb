// Name the minifier left for the Facebook SDK's AppEventCollection (it put it in com.bumptech.glide as
// f_2); its members e() and b(key) are in stubs/com/facebook/appevents/AppEventStoreNames.kt.
package com.bumptech.glide

/** com.facebook.appevents.AppEventCollection */
typealias f_2 = com.facebook.appevents.AppEventCollection
