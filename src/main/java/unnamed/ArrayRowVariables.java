package unnamed;

import java.util.ArrayList;

/**
 * The terms of a row kept in two parallel lists, in the order they were added. A variable in the
 * row knows the row as one of its clients.
 */
public final class ArrayRowVariables implements RowVariables {
    private final LinearRow row;
    private final ArrayList<SolverVariable> variables = new ArrayList<>();
    private final ArrayList<Float> values = new ArrayList<>();

    public ArrayRowVariables(LinearRow row, ContactTaskHolder cache) {
        this.row = row;
    }

    @Override
    public void put(SolverVariable variable, float value) {
        if (value == 0) {
            remove(variable, true);
            return;
        }
        int index = this.variables.indexOf(variable);
        if (index >= 0) {
            this.values.set(index, value);
            return;
        }
        this.variables.add(variable);
        this.values.add(value);
        variable.usage++;
        variable.addClient(this.row);
    }

    @Override
    public float get(SolverVariable variable) {
        int index = this.variables.indexOf(variable);
        return index >= 0 ? this.values.get(index) : 0;
    }

    @Override
    public float remove(SolverVariable variable, boolean removeFromDefinition) {
        int index = this.variables.indexOf(variable);
        if (index < 0) {
            return 0;
        }
        float value = this.values.remove(index);
        this.variables.remove(index);
        variable.usage--;
        if (removeFromDefinition) {
            variable.removeClient(this.row);
        }
        return value;
    }

    @Override
    public void divide(float amount) {
        for (int i = 0; i < this.values.size(); i++) {
            this.values.set(i, this.values.get(i) / amount);
        }
    }

    @Override
    public int getSize() {
        return this.variables.size();
    }

    @Override
    public float getValue(int index) {
        return this.values.get(index);
    }

    @Override
    public SolverVariable getVariable(int index) {
        return this.variables.get(index);
    }

    @Override
    public float getFromRow(LinearRow definition, boolean removeFromDefinition) {
        float value = remove(definition.variable, removeFromDefinition);
        RowVariables terms = definition.variables;
        for (int i = 0; i < terms.getSize(); i++) {
            SolverVariable variable = terms.getVariable(i);
            float sum = get(variable) + terms.getValue(i) * value;
            if (Math.abs(sum) < 0.001f) {
                remove(variable, removeFromDefinition);
            } else {
                put(variable, sum);
            }
        }
        return value;
    }
}
