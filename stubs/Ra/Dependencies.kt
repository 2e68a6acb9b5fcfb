// The Play component's module (Ra.e_2: its context d and flag b) under the name app.core.MultiHandler's
// component constructor gives it.
package Ra

typealias Dependencies = e_2
