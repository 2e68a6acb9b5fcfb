// The target candidates are matched against (see app.matching), in the shape the minifier left it.
package app.targets

interface MatchTarget
