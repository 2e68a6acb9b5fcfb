package app.ui.helpers2

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R

/**
 * The layout of the profile settings' small picker sheets (sex, reminder hour): [content] stacked
 * in a padded column above a full-width accept button that runs [onAccept].
 */
fun acceptSheetLayout(context: Context, content: View, onAccept: () -> Unit): LinearLayout {
    val padding = ViewUtils.dpToPx(16)
    val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(padding, padding, padding, padding)
    }
    root.addView(content)
    root.addView(Button(context).apply {
        text = context.getString(R.string.accept)
        setOnClickListener { onAccept() }
    }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    return root
}
