// Plain stand-in for a library type the minifier left as F1.h_2: the input of Q7.AppHelpers' abstract
// transform(input) and accepts(input). No file builds one or reads a member of it, so it has none.
package F1

interface h_2
