package app.flow2;

/**
 * The axis a lazy list lays its items out along: its offsets are y positions when VERTICAL and x
 * positions when HORIZONTAL.
 */
public enum OrientationHolder {
   VERTICAL,
   HORIZONTAL
}
