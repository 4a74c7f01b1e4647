// Stand-in for a datatransport type used by ComplianceData; declarations only.
package unnamed;
public class PrivacyContext extends c50 {
    public OriginInfo a;
}
