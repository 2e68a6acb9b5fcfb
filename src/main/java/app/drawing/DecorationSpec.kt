package app.drawing

/** A decoration drawn around an element: its shadow's elevation in dp ([elevationDp]). */
class DecorationSpec(val elevationDp: Int)
