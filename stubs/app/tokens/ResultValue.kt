// The value a Coil image request's success continuation completes with, in the shape the minifier
// left it (app.tokens.ResultValue).
package app.tokens

interface ResultValue
