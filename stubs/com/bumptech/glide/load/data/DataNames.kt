// Names the minifier left for Glide's data fetchers (package com.bumptech.glide.load.data), for the
// Kotlin files that still use them: e_2 is the DataFetcher interface.
package com.bumptech.glide.load.data

/** com.bumptech.glide.load.data.DataFetcher */
typealias e_2 = DataFetcher<Any>
