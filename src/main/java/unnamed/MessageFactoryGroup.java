/*
 * Merges several ClassResolver instances into one, delegating each call to the first resolver, in
 * array order, whose isSupported accepts the type.
 */
package unnamed;

public final class MessageFactoryGroup implements ClassResolver {
    public final ClassResolver[] factories;

    public MessageFactoryGroup(ClassResolver... factories) {
        this.factories = factories;
    }

    @Override
    public final boolean isSupported(Class type) {
        // Earlier resolvers take priority; an empty array returns false.
        for (ClassResolver factory : factories) {
            if (factory.isSupported(type)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final MessageInfo createMessageInfo(Class type) {
        for (ClassResolver factory : factories) {
            if (factory.isSupported(type)) {
                return factory.createMessageInfo(type);
            }
        }

        // Also thrown for an empty group, since no resolver can accept the type.
        throw new UnsupportedOperationException(
                "No factory is available for message type: " + type.getName());
    }
}
