// Stand-in for a Firebase Crashlytics type used by ProcessInfoEncoder; declarations only.
package unnamed;
public class ProcessInfoImpl extends ProcessInfo {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
}
