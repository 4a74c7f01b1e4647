// Stand-in for androidx.lifecycle.Lifecycle: the host's lifecycle handed to page adapters; nothing reads it.
package androidx.lifecycle;

/**
 * No state or observers here, unlike AndroidX's Lifecycle.
 */
public class Lifecycle {
}
