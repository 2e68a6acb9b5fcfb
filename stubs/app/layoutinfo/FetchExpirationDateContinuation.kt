// The bounds provider of a bring-into-view request (package app.layoutinfo), ViewAction kind 19.
package app.layoutinfo

interface FetchExpirationDateContinuation
