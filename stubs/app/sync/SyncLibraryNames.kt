// Names the minifier left for Gson (shrunk together with the app) in package app.sync: c(type,
// json) is Gson.fromJson(json, type), its arguments swapped.
package app.sync

import com.google.gson.Gson

/** Gson.fromJson(json, classOfT) */
internal fun <T> Gson.c(classOfT: Class<T>, json: String): T = fromJson(json, classOfT)
