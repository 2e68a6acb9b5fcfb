package app.ui.compose2

import app.ui.requests.RequestHandler

/** The input dialog's result holder (DialogPickerLambda case 0): a request handler that keeps the request's state in a Compose state. */
interface StateUpdater : RequestHandler
