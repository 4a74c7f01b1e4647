// Stand-in for a datatransport type used by ComplianceData; declarations only.
package unnamed;
public abstract class ComplianceBase {}
