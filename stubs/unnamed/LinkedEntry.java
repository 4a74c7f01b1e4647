// Stand-in for a Guava futures type used by FieldUpdaters; declarations only.
package unnamed;
public class LinkedEntry {}
