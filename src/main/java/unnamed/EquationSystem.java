package unnamed;

import java.util.ArrayList;

/**
 * The equations a constraint layout pass collects: variables made for anchors, values fixed
 * directly, and rows of equalities, inequalities and centring.
 */
public final class EquationSystem {
    public final ArrayList<SolverVar> variables = new ArrayList<>();
    public final ArrayList<EquationRow> rows = new ArrayList<>();

    /** The variable of an anchor (reused when the anchor has one). */
    public SolverVar createObjectVariable(Anchor anchor) {
        if (anchor.solverVariable != null) {
            return anchor.solverVariable;
        }
        SolverVar variable = new SolverVar(anchor);
        variables.add(variable);
        return variable;
    }

    public EquationRow createRow() {
        return new EquationRow();
    }

    public void addConstraint(EquationRow row) {
        rows.add(row);
    }

    /** The variable takes this value. */
    public void fixValue(SolverVar variable, int value) {
        variable.computedValue = value;
        variable.fixed = true;
    }

    /** a - b compared with margin. */
    public EquationRow addRelation(SolverVar a, SolverVar b, int margin, int relation, int strength) {
        EquationRow row = createRow();
        row.variables.put(a, 1.0F);
        if (b != null) {
            row.variables.put(b, -1.0F);
        }
        row.constantValue = margin;
        row.relation = relation;
        row.strength = strength;
        addConstraint(row);
        return row;
    }

    public void addEquality(SolverVar a, SolverVar b, int margin, int strength) {
        addRelation(a, b, margin, 0, strength);
    }

    public void addGreaterThan(SolverVar a, SolverVar b, int margin, int strength) {
        addRelation(a, b, margin, 1, strength);
    }

    public void addLowerThan(SolverVar a, SolverVar b, int margin, int strength) {
        addRelation(a, b, margin, -1, strength);
    }

    /**
     * Places the span from begin to end between its targets at the bias:
     * (1 - bias) × (begin - beginTarget - beginMargin) = bias × (endTarget - end - endMargin).
     */
    public void addCentering(SolverVar begin, SolverVar beginTarget, int beginMargin, float bias,
                             SolverVar endTarget, SolverVar end, int endMargin, int strength) {
        EquationRow row = createRow();
        float beginWeight = 1.0F - bias;
        row.variables.put(begin, beginWeight);
        row.variables.put(beginTarget, -beginWeight);
        row.variables.put(endTarget, -bias);
        row.variables.put(end, bias);
        row.constantValue = beginWeight * beginMargin - bias * endMargin;
        row.strength = strength;
        addConstraint(row);
    }
}
