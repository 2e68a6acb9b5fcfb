// Flexbox's FlexboxLayoutManager under the member names the minifier left, as the chip lists
// (TeamsInterestFragment, FoodsFragment) set it up: C() rows (FlexDirection.ROW), B(value)
// justifyContent, A() wrapping lines (FlexWrap.WRAP). The minifier dropped the constant arguments;
// which setter stands behind each letter is a reading of how the lists are laid out (chips in
// wrapping rows, from the start). Each hands on to FlexboxLayoutManager.
package com.google.android.flexbox

/** flexDirection = ROW */
fun FlexboxLayoutManager.C() {
    flexDirection = FlexDirection.ROW
}

/** justifyContent = [justifyContent] (0: from the start) */
fun FlexboxLayoutManager.B(justifyContent: Int) {
    this.justifyContent = justifyContent
}

/** flexWrap = WRAP */
fun FlexboxLayoutManager.A() {
    flexWrap = FlexWrap.WRAP
}
