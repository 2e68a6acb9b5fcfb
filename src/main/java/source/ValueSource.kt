package source

/** A source of stored values (main, cache, local or remote) that a component bundle is built from. */
interface ValueSource
