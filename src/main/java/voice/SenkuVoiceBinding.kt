package voice

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.rive.runtime.kotlin.RiveAnimationView
import com.dalrivo.technologies.Draleto.R

/**
 * The views of [SenkuVoiceFragment], built in code: the voice animation (its "Intensity" input
 * follows the loudness), a status line and the microphone button.
 */
class SenkuVoiceBinding(
    val root: LinearLayout,
    val riveView: RiveAnimationView,
    val statusText: TextView,
    val micButton: ImageButton,
) {
    companion object {
        fun inflate(context: Context): SenkuVoiceBinding {
            val density = context.resources.displayMetrics.density
            val padding = (24 * density).toInt()
            val rive = RiveAnimationView(context)
            val status = TextView(context).apply {
                gravity = Gravity.CENTER
                setText(R.string.voice_tap_to_speak)
            }
            val mic = ImageButton(context).apply {
                setImageResource(android.R.drawable.ic_btn_speak_now)
                contentDescription = context.getString(R.string.voice)
            }
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(padding, padding, padding, padding)
                addView(rive, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (240 * density).toInt()))
                addView(status, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = padding
                })
                addView(mic, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    topMargin = padding
                })
            }
            return SenkuVoiceBinding(root, rive, status, mic)
        }
    }
}
