package zalretec

import androidx.compose.ui.geometry.Offset

/**
 * The body parts the measurements sheet (ZalreTecScreen) asks for; [id] keys each field's bounds
 * and the view model's measure calls. The waist's id is the literal "Waist" the sheet's fields
 * compare against.
 */
enum class BodyPart(val id: String) {
    CHEST("Chest"),
    ARM("Arm"),
    FOREARM("Forearm"),
    THIGH("Thigh"),
    NECK("Neck"),
    WAIST("Waist"),
    HIP("Hip"),
    CALF("Calf")
}

/** A point on the body image: the part's [id], its shown [name] and its [position] as fractions of the image. */
data class BodyPartMarker(val id: String, val name: String, val position: Offset)
