package C7

/**
 * A version name cut to its first two segments ("5.12.3" gives "5.12"), so it reads as a number;
 * text with fewer than three segments comes back unchanged.
 */
fun String.removeSegment(): String {
    val parts = trim().split(".")
    return if (parts.size <= 2) trim() else parts.take(2).joinToString(".")
}
