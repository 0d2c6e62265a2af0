/*
 * Builds the application's provider graph once, in the constructor, and keeps the main providers
 * in public fields. Configuration suppliers and factories feed a store provider (storeProvider),
 * an event-store provider (cacheProvider) and a session graph (sessionProvider). The session graph
 * combines both of those with the executor-backed dataProvider. Each stored provider goes through
 * ProviderUtil.cached. Closing the component needs cacheProvider to yield a LocalEventRepository,
 * because closeEventStore casts to that type.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;

/**
 * Builds and holds the application's shared providers; closing it closes the event store.
 */
public final class AppComponent implements Closeable {
    /**
     * Wraps ExecutorProvider.INSTANCE and is passed on to httpProbeNetworkTester, vdemTrainerImpl
     * and secondaryWiring. It is assigned before the context check, so it is set even when
     * construction then throws.
     */
    public DataProvider dataProvider;
    public ContextHolder contextHolder;
    public DataProvider storeProvider;
    public DataProvider cacheProvider;
    public DataProvider sessionProvider;

    public AppComponent(Context context) {
        this.dataProvider = ProviderUtil.cached(ExecutorProvider.INSTANCE);

        // A null context fails here with a NullPointerException, before any ContextHolder or other
        // provider is created.
        if (context == null) {
            throw new NullPointerException("instance cannot be null");
        }
        ContextHolder holder = new ContextHolder(context);
        this.contextHolder = holder;

        ConfigValueSupplier supplier = ConfigValueSupplier.PRIMARY;
        ConfigValueFactory configValueFactory = ConfigValueFactory.instance;

        NetworkStateNotifier notifier = new NetworkStateNotifier(holder, supplier, configValueFactory, 19);
        // storeProvider depends only on the context holder and the network notifier built just
        // above.
        ProviderFactory storeFactory = new ProviderFactory(holder, notifier, 0);
        this.storeProvider = ProviderUtil.cached(storeFactory);

        ContextHolder startNetworkTestEverySeconds = this.contextHolder;
        ProviderFactory internetAddress = new ProviderFactory(startNetworkTestEverySeconds, ConfigStringsHolder.INSTANCE, 1);
        // cacheProvider must be assigned before internetSpeedWrapper is built, because that
        // wrapper and the objects after it read the field. It is the same reference that
        // closeEventStore later reads.
        ProviderWiring requestSubmitterTaskDone = new ProviderWiring(supplier, configValueFactory, ConfigMapHolder.INSTANCE, internetAddress, 2);
        this.cacheProvider = ProviderUtil.cached(requestSubmitterTaskDone);

        PhoneRemindListener phoneRemindListener = new PhoneRemindListener(supplier, 16);

        ContextHolder wiringContext = this.contextHolder;
        ContextHolder combinedContext = wiringContext;
        // Both Combinators, the MultiProvider and secondaryWiring share this one
        // internetSpeedWrapper instance, not separate copies.
        ProviderWiring internetSpeedWrapper = new ProviderWiring(wiringContext, cacheProvider, phoneRemindListener, configValueFactory, 0);
        DataProvider dataProvider = this.dataProvider;
        DataProvider store = this.storeProvider;

        DataProvider storeRef = store;
        Combinator httpProbeNetworkTester = new Combinator(dataProvider, storeRef, internetSpeedWrapper, cacheProvider, cacheProvider, 1);
        MultiProvider vdemTrainerImpl = new MultiProvider(combinedContext, storeRef, cacheProvider, internetSpeedWrapper, dataProvider, cacheProvider);
        ProviderWiring secondaryWiring = new ProviderWiring(dataProvider, cacheProvider, internetSpeedWrapper, cacheProvider, 1);
        // The root of the session graph. It combines the probe combinator, the MultiProvider and
        // secondaryWiring with the config supplier and factory.
        Combinator auditor = new Combinator(supplier, configValueFactory, httpProbeNetworkTester, vdemTrainerImpl, secondaryWiring, 0);

        this.sessionProvider = ProviderUtil.cached(auditor);
    }

    /**
     * Throws ClassCastException if cacheProvider yields an object that is not a
     * LocalEventRepository.
     */
    public final void closeEventStore() {
        ((LocalEventRepository) (EventRepository) this.cacheProvider.get()).close();
    }

    @Override
    public final void close() {
        // Closeable support. A try-with-resources block around the component closes the event
        // store on exit.
        closeEventStore();
    }
}
