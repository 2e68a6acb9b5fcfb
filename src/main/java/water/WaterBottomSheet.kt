package water

import app.plainscreens.MessageSheet
import com.dalrivo.technologies.Draleto.R

/** The water tracking sheet the coach opens (its content is told by no file: the plain sheet). */
class WaterBottomSheet : MessageSheet(R.string.progress_water)
