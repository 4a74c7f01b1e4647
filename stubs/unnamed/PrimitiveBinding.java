// Stand-in for a Tink type used by KeyTemplateRegistry; declarations only.
package unnamed;
public class PrimitiveBinding {
    public PrimitiveBinding(Class keyClass, Class primitiveClass, Object function) {}
}
