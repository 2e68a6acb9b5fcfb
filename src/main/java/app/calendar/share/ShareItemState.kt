package app.calendar.share

import model.ShareRequest

/** The share sheet's request: the screenshot each share option saves goes into [request] (screenShotAsUri). */
class ShareItemState(val request: ShareRequest = ShareRequest())
