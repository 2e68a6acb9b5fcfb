package api

import app.sync.DraletoEventLogger

/**
 * The text-to-food side of the app's services as the text-to-food view model (TallariaViewModel) is
 * built with: the event logger its taps and searches are reported through.
 */
class SenkuApi(val logger: DraletoEventLogger)
