package app.tallaria

import java.io.Serializable

/**
 * The user summary the text-to-food view model can publish (TallariaViewModel.stateFlowI); no
 * screen reads one yet, so it carries nothing of its own.
 */
class UserBasicInfo : Serializable

/**
 * A draft of foods the text-to-food view model can publish (TallariaViewModel.stateFlowP); no
 * screen reads one yet, so it carries nothing of its own.
 */
class DataDraft : Serializable
