// The text description app.compose.PlanComposeContentWithArgs hands out (package app.text, a
// readable name the decompiler gave it). No file reads a member of it.
package app.text

interface TextInfo
