// Plain stand-in for a library type the minifier left as m8.d0_2: the parameter of support.HelpersKt's
// typeCastError, which only reads the object's class. Nothing builds one or reads a member: no members.
package m8

interface d0_2
