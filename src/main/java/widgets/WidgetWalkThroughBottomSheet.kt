package widgets

import app.plainscreens.MessageSheet
import com.dalrivo.technologies.Draleto.R

/**
 * The home-screen widgets walkthrough the coach opens ("ARGS_IS_FROM_DRALETO_COACH" set); its
 * content is told by no file: the plain sheet.
 */
class WidgetWalkThroughBottomSheet : MessageSheet(R.string.screens_widgets_walkthrough_title)
