/*
 * Listener whose single callback does nothing by default, so implementers override it only when
 * they need events.
 */
package unnamed;

public interface MetricsListener {
    default void onEvent(MetricsEvent metricsEvent) {}
}
