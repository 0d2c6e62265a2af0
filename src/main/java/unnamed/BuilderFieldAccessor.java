/*
 * Stores message values through a Method looked up under the name newBuilder. A value that is not
 * an instance of the class kept in the inherited field a is merged into a fresh builder and built
 * before being passed on. c returns an empty builder.
 */
package unnamed;

import java.lang.reflect.Method;

public final class BuilderFieldAccessor extends mi1 {
	public final Method newBuilderMethod;

	public BuilderFieldAccessor(final String s, final Class clazz, final Class clazz2) {
		super(s, clazz, clazz2);
		this.newBuilderMethod = l10.q((Class)super.a, "newBuilder", new Class[0]);
	}

	@Override
	public final void a(final MessageContext messageContext, Object build) {
		if (!((Class)super.a).isInstance(build)) {
			build = ((BuilderBase)l10.v(null, this.newBuilderMethod, new Object[0])).mergeFrom((u) build).build();
		}
		super.a(messageContext, build);
	}

	@Override
	public final BuilderBase c() {
		return (BuilderBase)l10.v(null, this.newBuilderMethod, new Object[0]);
	}
}
