// Stand-in for a datatransport type used by OriginAssociatedProductIdEncoder; declarations only.
package unnamed;
public class OriginInfo extends ProductOriginInfo {
    public Integer originId;
}
