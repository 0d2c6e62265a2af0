/*
 * Builds the coroutine Main dispatcher once, when the class is first loaded. It finds every
 * MainDispatcherFactory through ServiceLoader, keeps the one with the highest load priority, and
 * stores the dispatcher it creates in mainDispatcher. If no factory is found or creation throws,
 * the static block throws IllegalStateException, so loading the class fails.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class MainDispatcherLoader {

    public static final MainDispatcher mainDispatcher;

    static {
        int processors = CoroutineSystemProps.availableProcessors;
        MainDispatcher dispatcher = null;
        String fastLoaderProperty = null;
        try {
            fastLoaderProperty = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (fastLoaderProperty != null) {
            Boolean.parseBoolean(fastLoaderProperty);
        }
        Iterator iterator = ServiceLoader.load(MainDispatcherFactory.class,
                MainDispatcherFactory.class.getClassLoader()).iterator();
        IteratorSequence iteratorSequence = new IteratorSequence(iterator);
        ItemSequence sequence = iteratorSequence;
        // The iterator is wrapped so it is consumed once and copied into a list, and the same list
        // is later passed to createDispatcher.
        List factories = SequenceUtils.toList(!(sequence instanceof OnceSequence) ? new OnceSequence(iteratorSequence) : sequence);

        // Pick the factory with the highest load priority
        Iterator factoryIterator = factories.iterator();
        Object best;
        if (!factoryIterator.hasNext()) {
            best = null;
        } else {
            best = factoryIterator.next();
            if (factoryIterator.hasNext()) {
                int bestPriority = ((MainDispatcherFactory) best).getLoadPriority();
                do {
                    Object candidate = factoryIterator.next();
                    int priority = ((MainDispatcherFactory) candidate).getLoadPriority();
                    // The strict comparison keeps the earliest factory on ties. For example,
                    // priorities 0, 2, 2 select the second factory.
                    if (bestPriority < priority) {
                        best = candidate;
                        bestPriority = priority;
                    }
                } while (factoryIterator.hasNext());
            }
        }
        MainDispatcherFactory factory = (MainDispatcherFactory) best;
        if (factory == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        try {
            dispatcher = factory.createDispatcher(factories);
        } catch (Throwable e) {
            // hintOnError runs before the wrapping exception is thrown, and the original error is
            // kept as its cause.
            factory.hintOnError();
            throw new IllegalStateException("Failed to create the Main dispatcher", e);
        }
        mainDispatcher = dispatcher;
    }
}
