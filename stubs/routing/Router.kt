// Navigation's NavController under the name the minifier left (routing.Router): a back handler that
// holds a controller pops its back stack.
package routing

typealias Router = androidx.navigation.NavController
