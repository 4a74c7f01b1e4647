// Stand-in for a Tink type used by KeyTemplateRegistry; declarations only.
package unnamed;
public class CipherPrimitive {}
