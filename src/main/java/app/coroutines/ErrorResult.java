/*
 * PerfectWeekState that carries an Exception; equality, hash code and text all come from that
 * exception.
 */
package app.coroutines;

public final class ErrorResult extends PerfectWeekState {
    public final Exception error;

    public ErrorResult(Exception error) {
        super();
        this.error = error;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        // The same reference counts as equal at once; otherwise the other object must be an
        // ErrorResult whose error equals this one.
        if (this != other) {
            if (!(other instanceof ErrorResult)) {
                equal = false;
            } else if (!this.error.equals(((ErrorResult) other).error)) {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(error=" + this.error + ")";
    }
}
