// Names the minifier left for AppCompat's ActionBar members, as the teams screens call them when
// they open (back arrow on, title off, bar shown): n setDisplayHomeAsUpEnabled, o
// setDisplayShowTitleEnabled, u show, f hide. Each hands on to the real ActionBar method.
package androidx.appcompat.app

/** setDisplayHomeAsUpEnabled(showHomeAsUp) */
fun ActionBar.n(showHomeAsUp: Boolean) = setDisplayHomeAsUpEnabled(showHomeAsUp)

/** setDisplayShowTitleEnabled(showTitle) */
fun ActionBar.o(showTitle: Boolean) = setDisplayShowTitleEnabled(showTitle)

/** show() */
fun ActionBar.u() = show()

/** hide() (the text-to-food sheet hides the bar while it is open) */
fun ActionBar.f() = hide()
