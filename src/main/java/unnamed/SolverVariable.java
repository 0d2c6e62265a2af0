/*
 * Tracks one variable of a linear solver: its id, its current value, its row index and the rows
 * that refer to it. Rows register through addClient and leave through removeClient. When the value
 * is settled, updateFromRow passes it to every registered row and empties the list. reset returns
 * the object to a blank state so it can be reused.
 */
package unnamed;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public float value;
    /**
     * -1 means no id or row is assigned, and reset restores both to -1.
     */
    public int id = -1;
    public int rowIndex = -1;
    public int usage = 0;
    public boolean isUpdated = false;
    public final float[] rawMatrix = new float[9];
    public final float[] transformMatrix = new float[9];
    public LinearRow[] clients = new LinearRow[16];
    public int clientCount = 0;
    public int sourceId = 0;
    public int type;
    public boolean inUse;

    public SolverVariable(int type) {
        this.type = type;
    }

    // Adds the row once, doubling the array when it is full
    public final void addClient(LinearRow row) {
        int i = 0;
        while (true) {
            if (i >= this.clientCount) {
                break;
            } else if (this.clients[i] == row) {
                return;
            } else {
                i++;
            }
        }
        int count = this.clientCount;
        LinearRow[] rows = this.clients;
        // Doubling keeps appends cheap on average; for example, the 16 starting slots grow to 32
        // when the seventeenth row arrives.
        if (count >= rows.length) {
            this.clients = Arrays.copyOf(rows, rows.length * 2);
        }
        LinearRow[] grownRows = this.clients;
        int index = this.clientCount;
        grownRows[index] = row;
        this.clientCount = index + 1;
    }

    public final void removeClient(LinearRow row) {
        int count = this.clientCount;
        int i = 0;
        // Shifts the later rows one slot left over the match, which keeps their order; a row that
        // is not present leaves the list unchanged.
        while (i < count) {
            if (this.clients[i] == row) {
                while (i < count - 1) {
                    LinearRow[] rows = this.clients;
                    rows[i] = rows[i + 1];
                    i++;
                }
                this.clientCount--;
                return;
            }
            i++;
        }
    }

    public final void reset() {
        this.type = 5;
        this.usage = 0;
        this.id = -1;
        this.rowIndex = -1;
        this.value = 0.0f;
        this.isUpdated = false;
        int count = this.clientCount;
        // Only the used slots are cleared, and the array keeps its capacity for reuse.
        for (int i = 0; i < count; i++) {
            this.clients[i] = null;
        }
        this.clientCount = 0;
        this.sourceId = 0;
        this.inUse = false;
        Arrays.fill(this.transformMatrix, 0.0f);
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders variables by ascending id.
        return this.id - ((SolverVariable) obj).id;
    }

    public final void updateFromRow(LinearSystem solverSystem, float newValue) {
        this.value = newValue;
        this.isUpdated = true;
        int count = this.clientCount;
        // -1 marks that the variable no longer belongs to a row.
        this.rowIndex = -1;
        for (int i = 0; i < count; i++) {
            // Each client receives this variable through updateFromVariable. The list is emptied
            // afterwards, so a row must register again to be notified again.
            this.clients[i].updateFromVariable(solverSystem, this, false);
        }
        this.clientCount = 0;
    }

    public final void removeFromRow(LinearSystem solverSystem, LinearRow linearRow) {
        int count = this.clientCount;
        for (int i = 0; i < count; i++) {
            // Each client receives linearRow through updateFromRow, and the client list is emptied
            // afterwards.
            this.clients[i].updateFromRow(solverSystem, linearRow, false);
        }
        this.clientCount = 0;
    }

    @Override
    public final String toString() {
        return "" + this.id;
    }
}
