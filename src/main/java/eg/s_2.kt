package eg

/** The host that CallbackDispatcher's mode-7 constructor takes: a sheet of InsetBottomSheetDialog host type 3. */
typealias s_2 = sheets.CallbackHost
