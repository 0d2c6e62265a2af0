/*
 * Merges two values into one; each implementation decides the types and the rule.
 */
package unnamed;

public interface Combiner {
	Object combine(Object value1, Object value2);
}
