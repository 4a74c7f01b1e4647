// Stand-in for a datatransport type used by ComplianceData; declarations only.
package unnamed;
public class EventOverride {
    public static Object EVENT_OVERRIDE;
}
