// Stand-in for kotlin-reflect's LookupLocation (kotlin-reflect is not on the class path): where a name
// was looked up from, as incremental-compilation lookup tracking records it.
package lookup

interface LookupOrigin
