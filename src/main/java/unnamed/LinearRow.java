/*
 * Holds one linear equation of the solver: an optional variable the row is solved for, a constant,
 * and coefficients kept in an ArrayRowVariables built with the given cache. The create methods
 * fill the coefficients, pickPivot chooses a variable with a negative coefficient, setVariable
 * divides the row so the chosen variable stands alone, and the update methods fold known values or
 * other rows into the constant. When an update leaves no coefficients, the row marks itself simple
 * and sets the system's changed flag.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Logic for a single row in the constraint solver.
 */
public class LinearRow {

    /**
     * The variable the row is currently solved for; null until setVariable, which also resets the
     * replaced variable's rowIndex to -1.
     */
    public SolverVariable variable = null;
    public float constant = 0;
    public final ArrayList rows = new ArrayList<>();
    /**
     * Set to true by the update methods once no coefficients remain; nothing here sets it back.
     */
    public boolean isSimple = false;

    public RowVariables variables;

    public LinearRow(ContactTaskHolder cache) {
        this.variables = new ArrayRowVariables(this, cache);
    }

    /**
     * Adds two variables of the given strength to the row, with coefficients 1 and -1.
     */
    public final void addSlack(LinearSystem linearSystem, int strength) {
        variables.put(linearSystem.getSlackVariable(strength), 1.f);
        variables.put(linearSystem.getSlackVariable(strength), -1.f);
    }

    /**
     * Fills the row with A, B and the slack variable for a greater-than relation;
     * a negative margin flips all signs.
     */
    public final void createRowGreaterThan(SolverVariable A, SolverVariable B, SolverVariable slack, int margin) {
        boolean inverse = false;
        // A zero margin leaves constant at whatever it held before. Example: margin -3 gives
        // constant 3 with A +1, B -1 and slack -1, while margin 3 gives constant 3 with A -1, B +1
        // and slack +1.
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                inverse = true;
            }
            this.constant = margin;
        }
        if (!inverse) {
            variables.put(A, -1);
            variables.put(B, 1);
            variables.put(slack, 1);
        } else {
            variables.put(A, 1);
            variables.put(B, -1);
            variables.put(slack, -1);
        }
    }

    /**
     * Fills the row with A, B and the slack variable for a lower-than relation;
     * a negative margin flips all signs.
     */
    public final void createRowLowerThan(SolverVariable A, SolverVariable B, SolverVariable slack, int margin) {
        boolean inverse = false;
        // Same sign handling as createRowGreaterThan; only the slack coefficient differs, so
        // margin 2 gives constant 2 with A -1, B +1 and slack -1.
        if (margin != 0) {
            if (margin < 0) {
                margin = margin * -1;
                inverse = true;
            }
            this.constant = margin;
        }
        if (!inverse) {
            variables.put(A, -1);
            variables.put(B, 1);
            variables.put(slack, -1);
        } else {
            variables.put(A, 1);
            variables.put(B, -1);
            variables.put(slack, 1);
        }
    }

    /**
     * Returns the variable of type 3 or 4 with the most negative coefficient,
     * ignoring those marked in avoidVariables.
     */
    public SolverVariable pickPivot(boolean[] avoidVariables) {
        return pickPivotExcluding(avoidVariables, null);
    }

    /**
     * Same as pickPivot, but never returns the excluded variable.
     */
    public final SolverVariable pickPivotExcluding(boolean[] avoidVariables, SolverVariable exclude) {
        int count = variables.getSize();
        SolverVariable v = null;
        // minValue starts at 0, so only strictly negative coefficients can win and null is
        // returned when none qualify; among equal minima the earlier index is kept because the
        // comparison is strict.
        float minValue = 0;
        for (int i = 0; i < count; i++) {
            float currentValue = variables.getValue(i);
            if (currentValue < 0) {
                SolverVariable variable = variables.getVariable(i);
                // avoidVariables is indexed by variable id and may be null.
                if (avoidVariables != null && avoidVariables[variable.id]) {
                    continue;
                }
                if (exclude == variable) {
                    continue;
                }
                if (variable.type != 3 &&
                        variable.type != 4) {
                    continue;
                }
                if (currentValue < minValue) {
                    minValue = currentValue;
                    v = variable;
                }
            }
        }
        return v;
    }

    /**
     * Makes v the variable of this row and solves the row for it.
     */
    public final void setVariable(SolverVariable v) {
        // The previous variable goes back into the coefficients with -1 and its rowIndex is
        // cleared before the new one is taken out.
        if (this.variable != null) {
            variables.put(this.variable, -1);
            this.variable.rowIndex = -1;
            this.variable = null;
        }
        // amount is the negated coefficient v had in the row. Example: constant 6 and coefficient
        // -2 give amount 2, so the constant becomes 3 and every remaining coefficient is halved;
        // an amount of 1 needs no division.
        float amount = variables.remove(v, true) * -1;
        this.variable = v;
        if (amount == 1) {
            return;
        }
        constant = constant / amount;
        variables.divide(amount);
    }

    /**
     * Moves the contribution of an updated variable out of the row into its constant.
     */
    public final void updateFromVariable(LinearSystem linearSystem, SolverVariable variable, boolean removeFromDefinition) {
        if (variable != null && variable.isUpdated) {
            // Substitutes the variable's known value: with coefficient 2 and value 5 the constant
            // grows by 10 and the term leaves the coefficient map.
            float amount = variables.get(variable);
            constant += variable.value * amount;
            variables.remove(variable, removeFromDefinition);
            // The same flag passed to remove decides whether this row is also dropped from the
            // variable's clients.
            if (removeFromDefinition) {
                variable.removeClient(this);
            }
            if (variables.getSize() == 0) {
                isSimple = true;
                linearSystem.changed = true;
            }
        }
    }

    /**
     * Substitutes another row: the amount returned by getFromRow scales the definition's constant
     * into this row's constant, and the definition's variable drops this row as a client when
     * removeFromDefinition is set. Unlike updateFromVariable, the row is marked simple only when
     * it has its own variable.
     */
    public void updateFromRow(LinearSystem linearSystem, LinearRow definition, boolean removeFromDefinition) {
        float amount = variables.getFromRow(definition, removeFromDefinition);
        constant += definition.constant * amount;
        if (removeFromDefinition)
            definition.variable.removeClient(this);
        if (variable != null) {
            if (variables.getSize() == 0) {
                isSimple = true;
                linearSystem.changed = true;
            }
        }
    }

    public boolean isEmpty() {
        // A row counts as empty only with no variable, a zero constant and no coefficients.
        return variable == null && this.constant == 0 && variables.getSize() == 0;
    }

    @Override
    public String toString() {
        // Text starts with the row's variable, or "0" when there is none, followed by " = ", then
        // the constant if nonzero and each nonzero term.
        String s = StringUtils.concat(variable == null ? "0" : "" + variable, " = ");

        boolean addedVariable = false;
        if (constant != 0) {
        	s = StringUtils.newBuilder(s).append( constant).toString();
            addedVariable = true;
        }
        int count = variables.getSize();
        for (int i = 0; i < count; i++) {
            SolverVariable v = variables.getVariable(i);
            if (v == null) {
                continue;
            }
            float amount = variables.getValue(i);
            if (amount == 0) {
                continue;
            }
            String name = v.toString();

            // The first term gets only a leading "- " when negative, later terms are joined by " +
            // " or " - "; the sign moves into the separator so the printed magnitude is positive,
            // and a magnitude of 1 prints just the name.
            if (!addedVariable) {
                if (amount < 0) {
                    s = StringUtils.concat(s, "- ");
                    amount = amount * -1;
                }
            } else {
                if (amount > 0) {
                    s = StringUtils.concat(s, " + ");
                } else {
                    s = StringUtils.concat(s, " - ");
                    amount = amount * -1;
                }
            }
            if (amount == 1) {
                s = StringUtils.concat(s, name);
            } else {
                s = s + amount + " " + name;
            }
            addedVariable = true;
        }

        // A row with no constant and no terms ends in "0.0" so the right side is never blank.
        if (!addedVariable) {
            s = StringUtils.concat(s, "0.0");
        }

        return s;
    }

}
