// The range of items a lazy layout composes around its position (package app.ranges).
package app.ranges

interface ItemRange
