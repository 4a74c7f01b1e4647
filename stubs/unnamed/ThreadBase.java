// Stand-in for a Firebase Crashlytics type used by ThreadInfo; declarations only.
package unnamed;
public abstract class ThreadBase {}
