// Names the minifier left for media3-ui's PlayerControlView track selection internals (package f5),
// as the copy of its track click (ActionClickListener mode 2) reads them. The library keeps these
// classes and fields private, so they are typed by their public supertypes and read by reflection:
// e_2 is a TrackSelectionAdapter (j: 0 for the audio adapter, 1 for the text one; k and i the control
// view it belongs to), the control view's o is its settings adapter, whose l_2 are the sub-texts, and
// its t the settings window; l is a TrackInformation (a its track group, whose b is the media track
// group and that group's c its type; b the track's index and c its name).
package f5

import android.widget.PopupWindow
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.ui.PlayerControlView
import androidx.recyclerview.widget.RecyclerView

/** PlayerControlView.TrackSelectionAdapter */
typealias e_2 = RecyclerView.Adapter<*>

/** PlayerControlView.TrackInformation */
typealias l = Any

/** The value of the field [name] declared by the object's class or one of its superclasses. */
private fun Any.field(name: String): Any? {
    var type: Class<*>? = javaClass
    while (type != null) {
        val field = type.declaredFields.firstOrNull { it.name == name }
        if (field != null) {
            field.isAccessible = true
            return field.get(this)
        }
        type = type.superclass
    }
    throw NoSuchFieldException(name)
}

/** Which track selection adapter this is: 0 the audio tracks', 1 the text tracks'. */
val RecyclerView.Adapter<*>.j: Int
    get() = if (javaClass.simpleName == "AudioTrackSelectionAdapter") 0 else 1

/** The control view the adapter belongs to. */
val RecyclerView.Adapter<*>.k: PlayerControlView
    get() = field("this\$0") as PlayerControlView

/** The control view the adapter belongs to (the same as [k]). */
val RecyclerView.Adapter<*>.i: PlayerControlView
    get() = k

/** PlayerControlView.settingsAdapter */
val PlayerControlView.o: RecyclerView.Adapter<*>
    get() = field("settingsAdapter") as RecyclerView.Adapter<*>

/** SettingsAdapter.subTexts */
val RecyclerView.Adapter<*>.l_2: Array<String?>
    get() = field("subTexts") as Array<String?>

/** PlayerControlView.settingsWindow */
val PlayerControlView.t: PopupWindow
    get() = field("settingsWindow") as PopupWindow

/** TrackInformation.trackGroup */
val Any.a: Tracks.Group
    get() = field("trackGroup") as Tracks.Group

/** Tracks.Group.getMediaTrackGroup */
val Tracks.Group.b: TrackGroup
    get() = mediaTrackGroup

/** TrackGroup.type */
val TrackGroup.c: Int
    get() = type

/** TrackInformation.trackIndex */
val Any.b: Int
    get() = field("trackIndex") as Int

/** TrackInformation.trackName */
val Any.c: String
    get() = field("trackName") as String
