package unnamed;

/**
 * The terms of one row of the constraint solver: a coefficient per solver variable.
 */
public interface RowVariables {
    /**
     * Sets the coefficient of variable; 0 removes it.
     */
    void put(SolverVariable variable, float value);

    /**
     * The coefficient of variable, 0 when it is not in the row.
     */
    float get(SolverVariable variable);

    /**
     * Takes variable out of the row and returns its coefficient.
     */
    float remove(SolverVariable variable, boolean removeFromDefinition);

    void divide(float amount);

    int getSize();

    float getValue(int index);

    SolverVariable getVariable(int index);

    /**
     * Replaces the variable that definition solves for by definition's terms; returns the
     * coefficient it had here.
     */
    float getFromRow(LinearRow definition, boolean removeFromDefinition);
}
