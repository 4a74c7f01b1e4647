// Stand-in for a Material Components type used by ShapeAwareView; declarations only.
package unnamed;
public class la1 {}
