// Plain stand-ins for the two version-dependent support singletons the minifier left in package U5
// (app.core.MultiHandler kind 24 keeps the one for the running API level: Api34Support from API 34,
// LegacySupport before): the library's classes can't be told from the call, so each is a marker
// with its shared instance.
package U5

class Api34Support private constructor() {
    companion object {
        @JvmField
        val instance = Api34Support()
    }
}

class LegacySupport private constructor() {
    companion object {
        @JvmField
        val instance = LegacySupport()
    }
}
