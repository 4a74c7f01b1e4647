/*
 * An IntHolder subtype that only passes its starting value to the superclass.
 */
package unnamed;

public final class BoundedCounter extends IntHolder {
  public BoundedCounter(int value) {
    super(value);
  }
}
