// Stand-in for a Firebase Sessions type used by SessionEvent; declarations only.
package unnamed;
public enum EventType { SESSION_START }
