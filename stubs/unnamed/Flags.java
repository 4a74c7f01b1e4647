// Stand-in for a Play Services Ads type used by ObjectProvider; declarations only.
package unnamed;
public class Flags {
    public static Object USE_SECOND_CLIENT_SOURCE;
    public static Object USE_MAIN_SCHEDULER;
    public static Object USE_IO_SCHEDULER;
}
