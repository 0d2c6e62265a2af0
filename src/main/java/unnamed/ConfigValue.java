/*
 * Immutable value holding two long timings and a set of flags. It is compared and hashed on all
 * three fields, so two instances built from equal fields act as one in hashed collections.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue
{
    public final long delta;
    public final long maxAllowedDelay;
    /**
     * Raw Set. Both equals and hashCode call its own methods, so it must not be null.
     */
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags)
    {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;

        if (o instanceof ConfigValue)
        {
            ConfigValue other = (ConfigValue) o;

            return this.delta == other.delta &&
                   this.maxAllowedDelay == other.maxAllowedDelay &&
                   this.flags.equals(other.flags);
        }

        return false;
    }

    @Override
    public final int hashCode()
    {
        int h = 1000003;

        // Each long is folded into an int by XOR of its high and low halves. The multiplier
        // 1000003 mixes the fields between steps, in the same field order that equals uses.
        h ^= (int) (delta ^ (delta >>> 32));
        h *= 1000003;
        h ^= (int) (maxAllowedDelay ^ (maxAllowedDelay >>> 32));
        h *= 1000003;
        h ^= flags.hashCode();

        return h;
    }

    @Override
    public final String toString()
    {
        return "ConfigValue{delta=" +
                delta +
                ", maxAllowedDelay=" +
                maxAllowedDelay +
                ", flags=" +
                flags +
                "}";
    }
}
