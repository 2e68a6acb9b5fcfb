/*
 * Tracks one solver variable: the ChartEntry rows that list it, its computed value and ids, and an
 * ordering by solverId. addRow never stores the same row twice. updateFinalValue and
 * removeFromRows pass an AlertClickListener to every listed row and then empty the list, while
 * reset returns the fields to their unused values.
 */
package app.solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean inGoal;
    public float computedValue;
    /**
     * Holds -1 both at construction and after reset.
     */
    public int definitionId = -1;
    public final float[] goalStrengthVector = new float[9];
    public boolean isFinalValue = false;
    /**
     * Only the first rowCount slots are live. Capacity starts at 16 and is doubled by addRow.
     */
    public ChartEntry[] rows = new ChartEntry[16];
    public int rowCount = 0;
    public int solverId = -1;
    public int strength = 0;
    public final float[] strengthVector = new float[9];
    public int type;
    public int usageInRowCount = 0;

    public SolverVariable(int type) {
        this.type = type;
    }

    /**
     * Scans the live slots by identity first, so adding a row that is already present does
     * nothing. Otherwise it appends the row, doubling capacity when full; for example, the 17th
     * row grows the array from 16 slots to 32.
     */
    public final void addRow(ChartEntry row) {
        int i = 0;
        while (true) {
            int n2 = rowCount;
            if (i >= n2) {
                if (n2 >= rows.length) {
                    rows = Arrays.copyOf(rows, rows.length * 2);
                }
                rows[rowCount] = row;
                ++rowCount;
                return;
            }
            if (rows[i] == row) {
                return;
            }
            ++i;
        }
    }

    /**
     * Removes only the first identical entry by shifting every later entry left one place, and a
     * row that is not present leaves the array unchanged.
     */
    public final void removeRow(ChartEntry row) {
        int i = rowCount;
        for (int j = 0; j < i; ++j) {
            if (rows[j] != row) continue;
            for (int k = j; k < i - 1; ++k) {
                ChartEntry[] arow = rows;
                arow[k] = arow[k + 1];
            }
            --rowCount;
            return;
        }
    }

    /**
     * Sets type to 5, clears the ids, value and row list, and zeroes goalStrengthVector.
     */
    public final void reset() {
        type = 5;
        strength = 0;
        usageInRowCount = 0;
        solverId = -1;
        definitionId = -1;
        computedValue = 0.0f;
        isFinalValue = false;
        int i = rowCount;
        for (int j = 0; j < i; ++j) {
            rows[j] = null;
        }
        rowCount = 0;
        inGoal = false;
        Arrays.fill(goalStrengthVector, 0.0f);
    }

    @Override
    public final int compareTo(Object solverVariable) {
        // Orders ascending by solverId through subtraction; for example, ids 3 and 7 give -4, so 3
        // sorts first.
        return solverId - ((SolverVariable) solverVariable).solverId;
    }

    /**
     * Marks the value as final and drops definitionId, then has each listed row update itself
     * against this variable before the list is emptied.
     */
    public final void updateFinalValue(AlertClickListener linearSystem, float f2) {
        computedValue = f2;
        isFinalValue = true;
        int i = rowCount;
        definitionId = -1;
        for (int j = 0; j < i; ++j) {
            rows[j].updateFromVariable(linearSystem, this, false);
        }
        rowCount = 0;
    }

    /**
     * Updates each listed row from the given row, then zeroes rowCount without nulling the slots.
     */
    public final void removeFromRows(AlertClickListener linearSystem, ChartEntry row) {
        int i = rowCount;
        for (int j = 0; j < i; ++j) {
            rows[j].updateFromRow(linearSystem, row, false);
        }
        rowCount = 0;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(solverId);
        return stringBuilder.toString();
    }
}
