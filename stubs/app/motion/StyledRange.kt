// A lazy layout's items range paired with the look its items take (package app.motion), as
// ClickActionRunner kinds 16 and 24 build their item contents.
package app.motion

import app.ranges.ItemRange

class StyledRange(val range: ItemRange, val style: Any)
