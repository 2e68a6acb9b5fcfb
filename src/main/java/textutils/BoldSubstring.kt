package textutils

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Shows the text with every occurrence of [part] in bold (an e-mail address inside a message, for
 * example); an empty or absent part leaves the text as it is.
 */
fun TextView.boldSubstring(part: String?) {
    val content = text?.toString() ?: return
    if (part.isNullOrEmpty()) return
    val spannable = SpannableString(content)
    var start = content.indexOf(part)
    while (start >= 0) {
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = content.indexOf(part, start + part.length)
    }
    text = spannable
}

/** [boldSubstring] of [textView], as the account screens call it. */
@JvmName("boldSubstringOf")
fun boldSubstring(textView: TextView, part: String?) = textView.boldSubstring(part)
