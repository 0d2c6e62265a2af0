/*
 * Reads and writes a message field through reflection, in one of two modes fixed at construction.
 * In mode 1 it finds the field type's static no-arg newBuilder and a get<name>Builder method on
 * supersuperClass, and uses newBuilder to create builders and convert foreign values. In mode 0 it
 * finds the type's static valueOf(EnumLite) and its getValueDescriptor. Values are converted
 * through valueOf on set, and mapped through getValueDescriptor on get. All Method lookups happen
 * once in the constructor and are reused on every call.
 */
package unnamed;

import java.lang.reflect.Method;

public final class ReflectiveEnumAccessor extends FieldAccessor {
	   public final int mode;
	   public final Method primaryMethod;
	   public final Method secondaryMethod;

	   public ReflectiveEnumAccessor(DescriptorHolder d, String name, Class superClass, Class supersuperClass, String someString, int i) {
	      super(d, name, superClass, supersuperClass, someString);
	      this.mode = i;
	      if (i != 1) {
	         Class[] classes = new Class[]{EnumLite.class};
	         // this.type is the field type inherited from FieldAccessor.
	         this.primaryMethod = AbstractMessage.findMethod(this.type, "valueOf", classes);
	         classes = new Class[0];
	         this.secondaryMethod = AbstractMessage.findMethod(this.type, "getValueDescriptor", classes);
	         
	      } else {
	         Class[] noParams = new Class[0];
	         this.primaryMethod = AbstractMessage.findMethod(this.type, "newBuilder", noParams);
	         noParams = new Class[0];
	         String s = String.valueOf(name);
	         // The ten extra chars cover "get" and "Builder"; for a name of "Item" the lookup name
	         // "getItemBuilder" has 14 chars, so the builder never grows.
	         StringBuilder sb = new StringBuilder(s.length() + 10);
	         Method method = AbstractMessage.findMethod(supersuperClass, StringConcat.concat(sb, "get", s, "Builder"), (Class[])noParams);
	         this.secondaryMethod = method;
	      }

	   }

	   @Override
	   public final BuilderBase newBuilder() {
	      Method primaryMethod;
		  switch(this.mode) {
	      case 1:
	    	  primaryMethod = this.primaryMethod;
	    	  Object[] noArgs = new Object[0];
	    	  // A null receiver makes this a static call of the type's newBuilder.
	    	  return (BuilderBase)AbstractMessage.invokeMethod((Object)null, primaryMethod, noArgs);
	      default:
	         return super.newBuilder();
	      }
	   }

	   @Override
	   public final void setValue(AbstractMessageBuilder builder, Object value) {
	      Method primaryMethod;
	      switch(this.mode) {
	      case 0:
	         primaryMethod = this.primaryMethod;
	         Object[] args = new Object[]{value};
	         // The raw value is first turned into the enum value by the static valueOf, and only
	         // that result is stored.
	         super.setValue(builder, AbstractMessage.invokeMethod((Object)null, primaryMethod, args));
	         break;
	      default:
	         Class valueClass = type;
	         boolean isInstance = valueClass.isInstance(value);
	         // values of another type are merged into a fresh builder first
	         if (!isInstance) {
	            primaryMethod = this.primaryMethod;
	            Object[] noArgs = new Object[0];
	            value = ((BuilderBase)AbstractMessage.invokeMethod((Object)null, primaryMethod, noArgs)).mergeFrom((MessageLite)value).build();
	         }

	         super.setValue(builder, value);
	      }

	   }

	   @Override
	   public final Object getFromBuilder(AbstractMessageBuilder builder) {
	      Object input;
	      switch(this.mode) {
	      case 0:
	         Object object = super.getFromBuilder(builder);
	         Object[] noArgs = new Object[0];
	         // The stored enum value is mapped to its value descriptor, so callers in mode 0 see
	         // descriptors, not raw enum values.
	         input = AbstractMessage.invokeMethod(object, this.secondaryMethod, noArgs);
	         break;
	      default:
	         input = super.getFromBuilder(builder);
	      }

	      return input;
	   }

	   @Override
	   public final Object getFromMessage(AbstractMessage message) {
	      Object input;
	      switch(this.mode) {
	      case 0:
	         Object object = super.getFromMessage(message);
	         Object[] noArgs = new Object[0];
	         // Same descriptor mapping as getFromBuilder, applied to a built message.
	         input = AbstractMessage.invokeMethod(object, this.secondaryMethod, noArgs);
	         break;
	      default:
	         input = super.getFromMessage(message);
	      }

	      return input;
	   }
	}
