// Stand-in for a datatransport type used by OriginAssociatedProductIdEncoder; declarations only.
package unnamed;
public abstract class ProductOriginInfo {}
