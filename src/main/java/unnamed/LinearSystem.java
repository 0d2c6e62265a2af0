package unnamed;

import java.util.ArrayList;

/**
 * The constraint solver's system of rows: it hands out numbered slack variables and records that
 * a row became simple.
 */
public final class LinearSystem {
    /**
     * Set when a row was reduced to its constant, so the system is solved again.
     */
    public boolean changed;
    public final ArrayList<SolverVariable> variables = new ArrayList<>();

    /**
     * A new slack variable (type 3), numbered after the variables already made; strength is the
     * weight the caller gives its error.
     */
    public SolverVariable getSlackVariable(int strength) {
        SolverVariable variable = new SolverVariable(3);
        variable.id = this.variables.size() + 1;
        variable.inUse = true;
        this.variables.add(variable);
        return variable;
    }
}
