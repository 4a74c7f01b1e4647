// Stand-in for a Firebase Sessions type used by SessionData; declarations only.
package unnamed;
public class Serializers {
    public static FieldSerializer nullable(Object serializer) { return null; }
}
