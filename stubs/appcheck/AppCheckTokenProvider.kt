// Firebase App Check's interop provider type (InteropAppCheckTokenProvider; firebase-appcheck-interop is
// not served) under the readable name the decompiled storage code gives it (appcheck). The token call is
// tokens.AppCheckProvider.
package appcheck

/** A source of App Check tokens, as the Firebase components receive it. */
interface AppCheckTokenProvider
