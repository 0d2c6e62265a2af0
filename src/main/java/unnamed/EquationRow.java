package unnamed;

import java.util.HashMap;

/**
 * One equation of the layout: the sum of coefficient × variable, compared with constantValue
 * (0 equal, 1 at least, -1 at most), kept with the strength it must hold with.
 */
public final class EquationRow {
    public final HashMap<SolverVar, Float> variables = new HashMap<>();
    public float constantValue;
    public int relation;
    public int strength = 8;

    /** The row's left side evaluated with the variables' current values. */
    public float evaluate() {
        float sum = 0.0F;
        for (java.util.Map.Entry<SolverVar, Float> entry : variables.entrySet()) {
            sum += entry.getKey().computedValue * entry.getValue();
        }
        return sum;
    }
}
