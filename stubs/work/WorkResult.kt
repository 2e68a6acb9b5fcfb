// A work result the minifier left as a name only (work.WorkResult): ActionTask kind 5 sets it.
package work

interface WorkResult
