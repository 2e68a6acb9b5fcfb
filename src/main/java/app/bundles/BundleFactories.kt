package app.bundles

import android.os.Bundle

/** A bundle holding one flag ([key] = [value]), as the sheets' arguments. */
fun newBundle(key: String, value: Boolean): Bundle = Bundle().apply { putBoolean(key, value) }
