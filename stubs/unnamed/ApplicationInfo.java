// Stand-in for a Firebase Sessions type used by SessionEvent; declarations only.
package unnamed;
public class ApplicationInfo {}
