// The transformer role of the app's merged callback classes (app.dispatch4.MultiRoleAdapter's
// apply, kind 15 turns an FCM client event into bytes; package app.handlers, a readable name the
// decompiler gave it): Google DataTransport's Transformer.
package app.handlers

typealias ResultHandler = com.google.android.datatransport.Transformer<Any?, Any?>
