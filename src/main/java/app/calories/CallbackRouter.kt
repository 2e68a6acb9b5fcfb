/*
 * Adapts raw event values for a single callback, choosing by kind how to cast, filter or unwrap
 * each value before forwarding it. The text kinds forward input only when it is all digits or
 * empty. The activity-result kind forwards only an OK result that carries an ARGS_URI extra. The
 * fallback forwards strings of at most 600 characters. Only kinds 8 and 9 return the callback's
 * result; every other kind returns Unit.
 */
package app.calories

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.ui.text.input.TextFieldValue
import java.util.Date

class CallbackRouter(
	val callback: (Any?) -> Any?,
	val kind: Int,
) : (Any?) -> Any? {

	override fun invoke(value: Any?): Any? {
		when (kind) {
			0, 1, 2 -> {
				val valorOriginal = (value as TextFieldValue).text
				val sinEspacios = tl.p_2.F1(tl.p_2.k1(valorOriginal, " ")).toString()
				val regex = Regex("^\\d+$")
				// Empty text passes, so a cleared field is still forwarded, while text such as
				// "12a" skips the callback.
				val esValidoEnTiempoReal = regex.matches(sinEspacios) || sinEspacios.isEmpty()
				if (esValidoEnTiempoReal) callback(sinEspacios)
			}

			3 -> {
				val result = value as ActivityResult
				val intent = result.data
				if (intent != null && result.resultCode == Activity.RESULT_OK) {
					intent.getStringExtra("ARGS_URI")?.let { uri ->
						val parsedUri = jb.b_2.G(uri)
						if (parsedUri != null) callback(parsedUri)
					}
				}
			}

			4, 5 -> callback(value as Date)
			6, 10, 11 -> callback(value as Boolean)
			7 -> callback((value as androidx.compose.ui.focus.FocusState).hasFocus)
			8 -> return callback(value as Long)

			9 -> {
				val snapshot = callback(value as f1.j_2) as f1.f_2
				// Registers the id of the newly taken snapshot in the shared set, under the snapshot lock
				synchronized(f1.l.c) {
					f1.l.d = f1.l.d.j(snapshot.g())
				}
				// The snapshot is returned only after its id has been registered.
				return snapshot
			}

			else -> {
				val text = value as String
				if (text.length <= 600) callback(text)
			}
		}
		return Unit
	}
}
