// Stand-in for a Firebase Crashlytics type used by ProcessInfoEncoder; declarations only.
package unnamed;
public class ProcessInfo {}
