/*
 * Builds one object per call to get(), choosing what to build by the kind fixed at construction
 * and feeding it values pulled from the two wrapped providers. Most kinds pass first.get() and
 * second.get() straight to a constructor. Some read feature flags from Features.instance.config to
 * pick a scheduler or which provider to use, and kinds 4 to 7 return a set that is empty or holds
 * one ConfigEntry. Kind 11 builds a signal from a WebView cookie read with a time limit. Nothing
 * is cached here, so each get() queries the providers again and builds again.
 */
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

// Tipo provider genérico
public final class ObjectProvider implements Provider2 {
    // Esta clase actúa como un factory unificado: el campo "kind" determina
    // qué clase concreta se construye
    public final int kind;
    /**
     * Queried only inside get(), so neither provider is asked for a value until an object is
     * requested.
     */
    public final Provider first;
    public final Provider second;

    public ObjectProvider(Provider first, Provider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        // Any kind not listed, including negative values and values above 16, falls through to the
        // SchedulerProvider at the end.
        switch (kind) {
            case 0:
                return new SettingsRepository((SettingsHolder) first.get(), (Clock) second.get());
            case 1: {
                    SettingsHolder settingsHolder = (SettingsHolder) first.get();
                    return new SchedulerHolder((ScheduledExecutorService) second.get());
                }
            case 2: {
                    // Only the provider the flag picks is queried: true uses second, false uses
                    // first.
                    boolean enabled = ((Boolean) Features.instance.config.get(Flags.USE_SECOND_CLIENT_SOURCE)).booleanValue();
                    return enabled ? new ClientWrapper((ClientSource) second.get()) : new ClientWrapper((ClientSource) first.get());
                }
            case 3: {
                    ProviderConfig providerConfig = (ProviderConfig) first.get();
                    ClockProvider clockProvider = (ClockProvider) second.get();
                    Object scheduler;
                    // The main-scheduler flag wins over the IO flag; COMPUTATION is used only when
                    // both are false.
                    boolean value = ((Boolean) Features.instance.config.get(Flags.USE_MAIN_SCHEDULER)).booleanValue();
                    if (value) {
                        scheduler = Schedulers.MAIN;
                    } else {
                        boolean value2 = ((Boolean) Features.instance.config.get(Flags.USE_IO_SCHEDULER)).booleanValue();
                        if (value2) {
                            scheduler = Schedulers.IO;
                        } else {
                            scheduler = Schedulers.COMPUTATION;
                        }
                    }
                    Checks.require(scheduler);
                    Object obj = providerConfig.name;
                    return new LoggerProvider((String) obj, clockProvider, (Scheduler) scheduler);
                }
            case 4: {
                    Object obj = (ConfigService) first.get();
                    Scheduler io = Schedulers.IO;
                    Checks.require(io);
                    Object arrayList;
                    // Only whether second yields null or a JSONObject decides the result; a
                    // non-null value of another type throws a ClassCastException at the cast.
                    Object obj2 = second.get();
                    if (((JSONObject) obj2) == null)
                        arrayList = Collections.emptySet();
                    else
                        arrayList = Collections.singleton(new ConfigEntry((ConfigService) obj, (Scheduler) io));
                    Checks.require(arrayList);
                    return arrayList;
                }
            case 5: {
                    Object obj = (ConfigService) first.get();
                    // Kinds 5, 6 and 7 repeat kind 4 step for step, each with Schedulers.IO.
                    Scheduler computation = Schedulers.IO;
                    Checks.require(computation);
                    Object arrayList;
                    Object obj2 = second.get();
                    if (((JSONObject) obj2) == null)
                        arrayList = Collections.emptySet();
                    else
                        arrayList = Collections.singleton(new ConfigEntry((ConfigService) obj, (Scheduler) computation));
                    Checks.require(arrayList);
                    return arrayList;
                }
            case 6: {
                    Object obj = (ConfigService)first.get();
                    Scheduler main = Schedulers.IO;
                    Checks.require(main);
                    Object arrayList;
                    Object obj2 = second.get();
                    if (((JSONObject) obj2) == null)
                        arrayList = Collections.emptySet();
                    else
                        arrayList = Collections.singleton(new ConfigEntry((ConfigService) obj, (Scheduler) main));
                    Checks.require(arrayList);
                    return arrayList;
                }
            case 7: {
                    Object obj = (ConfigService) first.get();
                    Scheduler scheduler = Schedulers.IO;
                    Checks.require(scheduler);
                    Object arrayList;
                    Object obj2 = second.get();
                    if (((JSONObject) obj2) == null)
                        arrayList = Collections.emptySet();
                    else
                        arrayList = Collections.singleton(new ConfigEntry((ConfigService) obj, (Scheduler) scheduler));
                    Checks.require(arrayList);
                    return arrayList;
                }
            case 8:
                return new DataRepository((DataSource) first.get(), (DataMapper) second.get());
            case 9:
                return new MapperImpl((String)first.get(), (Mapper)second.get());
            case 10:
                return new HandlerImpl((Handler) first.get(), (Options) second.get());
            case 11: {
                    Request request = (Request) first.get();
                    Context context = (Context) second.get();
                    // The cookie manager is fetched on the calling thread; the task that holds it
                    // runs later on the request's scheduler.
                    CookieManager cookieManager = App.instance.cookies.get();
                    // Throws a NullPointerException if first yields no request, before any task is
                    // submitted.
                    Objects.requireNonNull(request);
                    KindCallable cookieTask = new KindCallable(5, cookieManager);
                    Scheduler requestScheduler = request.scheduler;
                    CompletedFuture defaultFuture = Request.DEFAULT_FUTURE;
                    List emptyList = Collections.EMPTY_LIST;
                    ListenableFuture cookieFuture = requestScheduler.submit(cookieTask);
                    ScheduledExecutorService timeoutExecutor = request.timeoutExecutor;
                    // Lectura de cookies del WebView con un límite de un segundo
                    ListenableFuture timedFuture = FutureUtils.withTimeout(cookieFuture, 1L, TimeUnit.SECONDS, timeoutExecutor);
                    SignalType signalType = SignalType.WEBVIEW_COOKIE;
                    // This first builder only gathers the parts: the WEBVIEW_COOKIE type, no
                    // label, the default future, an empty item list and the timed cookie read.
                    SignalBuilder builder = new SignalBuilder(request, signalType, null, defaultFuture, emptyList, timedFuture);
                    KindFunction fallback = new KindFunction(15);
                    Request builderRequest = (Request) builder.request;
                    Scheduler builderScheduler = builderRequest.scheduler;
                    ListenableFuture builderFuture = (ListenableFuture) builder.future;
                    String label = (String) builder.label;
                    ListenableFuture builderDefault = (ListenableFuture) builder.defaultFuture;
                    List items = (List) builder.items;
                    // Wraps the timed read with FutureUtils.catching for Exception, using fallback
                    // and running on the same request scheduler.
                    CatchingFuture catchingFuture = FutureUtils.catching(builderFuture, Exception.class, fallback, builderScheduler);
                    Object type = builder.type;
                    // Copies every part of the first builder except its future, which is replaced
                    // by the catching one, and returns what build() produces.
                    return new SignalBuilder(builderRequest, type, label, builderDefault, items, catchingFuture).build();
                }
            case 12: {
                    Scheduler io = Schedulers.IO;
                    Checks.require(io);
                    // The IO scheduler is used both inside the task and as the collector's own
                    // scheduler.
                    SchedulerTask rx = new SchedulerTask(io, 2);
                    AnalyticsHelper analyticsHelper = (AnalyticsHelper) first.get();
                    Checks.require(io);
                    Clock clock = (Clock) second.get();
                    // The wait time is read from TimeConfig.INSTANCE on every call, so a changed
                    // value applies to the next collector built.
                    long timeToWait = ((Long) TimeConfig.INSTANCE.getValue()).longValue();
                    return new TimedCollector(rx, timeToWait, analyticsHelper, io, clock);
                }
            case 13:
                return new AnalyticsTimer((AnalyticsHelper) first.get(), (Clock) second.get());
            case 14:
                return new CombinedSource((MainSource) first.get(), (ExtraSource) second.get());
            case 15: {
                CoroutineConfig coroutineConfig = (CoroutineConfig) first.get();
                ExecutorService executorService = Schedulers.EXECUTOR;
                Checks.require(executorService);
                // The shared executor is wrapped before the runner gets it, together with the
                // event source and a factory.
                ExecutorWrapper executorWrapper = new ExecutorWrapper(8, executorService);
                EventSource eventSource = (EventSource) second.get();
                KindFactory kindFactory = new KindFactory(22);
                return new CoroutineRunner(coroutineConfig, executorWrapper, eventSource, kindFactory);
            }
            case 16: {
                Executor executor = (Executor) first.get();
                WorkSource workSource = (WorkSource) second.get();
                return new ExecutorTask(executor);
            }
            default:
                return new SchedulerProvider((WorkSource) first.get(), (WorkListener) second.get());
        }
    }
}
