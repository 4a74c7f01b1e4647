/*
 * One factory class builds four different services. The int id set at construction decides, inside
 * get(), which service is built and how the five stored sources are cast and passed to it. Each
 * get() call asks the sources again and returns a new service object. The same field holds a
 * different kind of dependency for each id, so each constructor's field mapping must match the
 * case it serves.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class FactoryProvider implements ValueFactory {
    /**
     * The two five-argument constructors fix this at 0 and 1. The six-argument one may set any
     * value, and any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int id;
    public final Binding providerC;
    public final Binding providerD;
    public final ValueSource providerB;
    public final Binding providerE;
    public final ValueSource providerF;

    public FactoryProvider(Binding provider, Binding provider2, Binding provider3, Object provider4, Object provider5, int id) {
        this.id = id;
        this.providerC = provider;
        this.providerD = provider2;
        this.providerE = provider3;
        this.providerB = (ValueSource) provider4;
        this.providerF = (ValueSource) provider5;
    }

    @Override
    public final Object get() {
        // id selects which service this factory builds
        switch (this.id) {
            case 0:
                return new ConfigService((ClockProvider) this.providerC.get(), (ConfigProvider) this.providerD.get(), (Executor) this.providerB.get(), (LoggerProvider) this.providerE.get(), (AnalyticsHelper) this.providerF.get());
            case 1:
                return new SettingsService((Context) this.providerB.get(), (SettingsProvider) this.providerC.get(), (ApiProvider) this.providerD.get(), (StoreProvider) this.providerE.get(), ((ClientHolder) this.providerF.get()).get());
            case 2:
                return new SyncService((SettingsService) this.providerC.get(), (ResponseParser) this.providerD.get(), (RequestProvider) this.providerE.get(), (SchedulerProvider) this.providerB.get(), (ExecutorService) this.providerF.get());
            default:
                return new WorkerService((DataSource) this.providerC.get(), (DataSource) this.providerD.get(), Binding.handleOf(this.providerE), (ExecutorService) this.providerB.get(), (SchedulerProvider) this.providerF.get());
        }
    }

    public FactoryProvider(Binding provider, Binding provider2, Binding provider3, Binding provider4, Binding provider5) {
        this.id = 0;
        this.providerC = provider;
        this.providerD = provider2;
        this.providerB = provider3;
        this.providerE = provider4;
        this.providerF = provider5;
    }

    /**
     * Maps provider4 to providerF and provider5 to providerE, crossing the parameter order, so
     * that case 1 reads the client holder from providerF and the store from providerE.
     */
    public FactoryProvider(InstanceSource provider, Binding provider2, Binding provider3, InstanceSource provider4, Binding provider5) {
        this.id = 1;
        this.providerB = provider;
        this.providerC = provider2;
        this.providerD = provider3;
        this.providerE = provider5;
        this.providerF = provider4;
    }
}
