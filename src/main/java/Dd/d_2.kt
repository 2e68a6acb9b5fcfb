package Dd

/**
 * A value named after a class (AppUtils.describeClass: the simple name of an instance's class, empty
 * for an anonymous class). No file reads it beyond the name it was given (a reading: a plain holder).
 */
data class d_2(val name: String)
