// The text-links scope of an annotated string (package app.textlinks), ViewAction kind 24.
package app.textlinks

interface ScopeHolder
