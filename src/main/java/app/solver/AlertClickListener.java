package app.solver;

/**
 * The layout solver's system as its rows (ChartEntry) report to it: set once a row has become a
 * plain definition (a variable equal to a constant).
 */
public final class AlertClickListener {
    public boolean hasSimpleDefinition;
}
