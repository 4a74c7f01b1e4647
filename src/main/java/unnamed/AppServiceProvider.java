/*
 * Builds a new ServiceHolder on each get() call from the module's application, the values of both
 * consent providers and the shared default executor configuration.
 */
package unnamed;

import android.app.Application;

public final class AppServiceProvider implements ServiceFactory {
    public final ApplicationModule module;
    public final ConsentProvider firstProvider;
    public final ConsentProvider secondProvider;

    public AppServiceProvider(ApplicationModule module, ConsentProvider firstProvider, ConsentProvider secondProvider) {
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final ServiceHolder get() {
        Application application = (Application) module.application;
        ConsentStorage consentStorage = (ConsentStorage) firstProvider.get();
        AppContextHolder appContextHolder = (AppContextHolder) secondProvider.get();
        // The executor comes from a static default rather than from a provider, so every holder
        // built here shares the same one.
        ExecutorConfig executorConfig = ExecutorDefaults.executor;
        Checks.checkNotNull(executorConfig);
        return new ServiceHolder(application, consentStorage, appContextHolder, executorConfig, 12);
    }
}
