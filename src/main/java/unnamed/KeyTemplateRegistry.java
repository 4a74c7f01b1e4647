/*
 * Binds KeyMaterial keys to CipherPrimitive objects, created through the CREATE_PRIMITIVE
 * operation.
 */
package unnamed;

public abstract class KeyTemplateRegistry {
  public static final PrimitiveBinding registry =
      new PrimitiveBinding(KeyMaterial.class, CipherPrimitive.class, KeyOperations.CREATE_PRIMITIVE);
}
