package app.solver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A row of the layout solver (the row SolverVariable keeps in its rows): variable = constantValue +
 * the sum of coefficient * variable over variables. updateFromVariable puts a variable's final
 * value in; updateFromRow puts a defined variable's row in its place.
 */
public final class ChartEntry {
    public SolverVariable variable;
    public float constantValue;
    public boolean isSimpleDefinition;
    public final LinkedHashMap<SolverVariable, Float> variables = new LinkedHashMap<>();

    /** Adds coefficient to variable's term; a term that sums to zero goes, a new one registers this row. */
    public void add(SolverVariable term, float coefficient, boolean removeFromDefinition) {
        Float old = variables.get(term);
        if (old == null) {
            if (coefficient == 0.0f) return;
            variables.put(term, coefficient);
            term.addRow(this);
            term.usageInRowCount++;
            return;
        }
        float sum = old + coefficient;
        if (sum == 0.0f) {
            remove(term, removeFromDefinition);
        } else {
            variables.put(term, sum);
        }
    }

    /** Takes term out of the row; with removeFromDefinition the term forgets this row too. */
    public float remove(SolverVariable term, boolean removeFromDefinition) {
        Float coefficient = variables.remove(term);
        if (coefficient == null) return 0.0f;
        term.usageInRowCount--;
        if (removeFromDefinition) term.removeRow(this);
        return coefficient;
    }

    /** Puts a final variable's value into the constant. */
    public void updateFromVariable(AlertClickListener system, SolverVariable term, boolean removeFromDefinition) {
        if (term == null || !term.isFinalValue || !variables.containsKey(term)) return;
        constantValue += term.computedValue * remove(term, removeFromDefinition);
        markSimple(system);
    }

    /** Replaces the variable the definition row defines by that row's constant and terms. */
    public void updateFromRow(AlertClickListener system, ChartEntry definition, boolean removeFromDefinition) {
        if (definition == null || !variables.containsKey(definition.variable)) return;
        float value = remove(definition.variable, removeFromDefinition);
        constantValue += definition.constantValue * value;
        for (Map.Entry<SolverVariable, Float> term : new ArrayList<>(definition.variables.entrySet())) {
            add(term.getKey(), term.getValue() * value, removeFromDefinition);
        }
        markSimple(system);
    }

    private void markSimple(AlertClickListener system) {
        if (variables.isEmpty()) {
            isSimpleDefinition = true;
            if (system != null) system.hasSimpleDefinition = true;
        }
    }
}
