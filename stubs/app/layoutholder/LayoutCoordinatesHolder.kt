// The layout coordinates of a bring-into-view child (package app.layoutholder), ViewAction kind 19.
package app.layoutholder

interface LayoutCoordinatesHolder
