// Navigation's NavController under the name the minifier left (nav.NavRouter).
package nav

typealias NavRouter = androidx.navigation.NavController
