// Stand-in for an unidentified library type used by MetricsListener; declarations only.
package unnamed;
public class MetricsEvent {}
