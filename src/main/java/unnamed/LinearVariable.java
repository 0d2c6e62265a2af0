package unnamed;

/**
 * A variable of the layout solver's linear system: its id, its computed value and its strength.
 */
public final class LinearVariable {
    public int id = -1;
    public float computedValue;
    public int strength;
}
