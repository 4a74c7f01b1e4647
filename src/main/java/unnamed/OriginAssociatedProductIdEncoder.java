/*
 * Encodes a ProductOriginInfo by writing its origin id under the "originAssociatedProductId"
 * field, through one shared stateless instance.
 */
package unnamed;

import java.io.IOException;

public final class OriginAssociatedProductIdEncoder implements ObjectEncoder {
    public static final OriginAssociatedProductIdEncoder INSTANCE = new OriginAssociatedProductIdEncoder();
    public static final FieldDescriptor originKey = FieldDescriptor.of("originAssociatedProductId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Any other object type fails here with ClassCastException.
        ProductOriginInfo productOriginInfo = (ProductOriginInfo) obj;
        ((DataOutput) obj2).add(originKey, (Integer) ((OriginInfo) productOriginInfo).originId);
    }
}
