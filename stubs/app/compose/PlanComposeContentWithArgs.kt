// A role interface the decompiled code names (package app.compose, a readable name the decompiler
// gave it): a source of a text description, as app.compat.TypefaceMealHelper implements it. Its one
// member is the one that class overrides.
package app.compose

import app.text.TextInfo

interface PlanComposeContentWithArgs {
    fun getTextInfo(): TextInfo
}
