// The Facebook SDK's ModelManager under the name the minifier left (F7.e_2).
package F7

/** com.facebook.appevents.ml.ModelManager */
typealias e_2 = com.facebook.appevents.ml.ModelManager
