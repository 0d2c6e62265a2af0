/*
 * Finds Throwable's public addSuppressed(Throwable) method by reflection once, when the class
 * loads, and exposes it for reflective calls.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSupport {

    public static final Method addSuppressedMethod;

    static
    {
        Method[] throwableMethods = Throwable.class.getMethods();
        int len = throwableMethods.length;
        int l = 0;
        Method method;
        while(true)
        {
            // Reset on each pass, so running off the end of the array leaves null, which is what
            // addSuppressedMethod holds when no method matches.
            method = null;
            if(l >= len)
                break;
            method = throwableMethods[l];
            Class<?>[] pTypes;
            if(method.getName().equals("addSuppressed")
                    && (pTypes = method.getParameterTypes()).length == 1
                    && Throwable.class.equals(pTypes[0]))
                break;
            l++;
        }
        addSuppressedMethod = method;
        // The result of this lookup is not kept.
        for(Method it : throwableMethods)
        {
            if(it.getName().equals("getSuppressed"))
            {
                break;
            }
        }
    }


}
