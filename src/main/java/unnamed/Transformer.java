/*
 * Declares transform, which also receives a Continuation, and convert. Both return Object.
 */
package unnamed;

public interface Transformer
{
    Object transform (final Continuation c, final Object o);
    Object convert (final Object o);
}
