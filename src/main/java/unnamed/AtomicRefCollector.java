/*
 * Collects emitted values into a shared AtomicReference: emit casts each value to FlowValue,
 * overwrites the reference with it and returns UnitResult.VALUE. Two collectors are equal when
 * ReferenceHolder wrappers of their references compare equal, and hashCode mixes the reference's
 * hash with fixed constants.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicRefCollector implements Request2 {
	public final AtomicReference valueRef;

	public AtomicRefCollector(AtomicReference atomicReference) {
		super();
		valueRef = atomicReference;
	}

	@Override
	public final boolean equals(Object other) {
		if((other instanceof Request2) && (other instanceof AtomicRefCollector)) {
			ReferenceHolder holder = new ReferenceHolder(valueRef);
			AtomicRefCollector collector = (AtomicRefCollector)other;
			return holder.equals(new ReferenceHolder(collector.valueRef));
		}
		return false;
	}

	@Override
	public final Object emit(Object value, Resumable continuation) {
		FlowValue omerge = ((FlowValue)value);
		// A value that is not a FlowValue fails with ClassCastException at the cast above, before
		// anything is stored.
		valueRef.set(omerge);
		return UnitResult.VALUE;
	}

	@Override
	public final int hashCode() {
		AtomicReference ref = valueRef;
		int hash = (ref != null ? ref.hashCode() : 0) * 31;
		return (((((AtomicReference.class.hashCode() + hash) * 31 + 113762) * 31 - 869290769) * 31 + 1237) * 31 + 2) * 31
				+ 2;
	}
}
