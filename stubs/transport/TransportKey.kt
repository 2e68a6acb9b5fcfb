// Datatransport's TransportContext under the name the minifier left (transport.TransportKey).
package transport

typealias TransportKey = com.google.android.datatransport.runtime.TransportContext
