package app.compose2

import app.share.ShareScreenListener

/** The share screen's host, as the share background (PlanBackgroundImage) receives it. */
typealias PlanComposeContent = ShareScreenListener
