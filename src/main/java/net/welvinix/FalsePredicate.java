/*
 * Pair predicate that rejects every pair, ignoring key and value.
 */
package net.welvinix;

final class FalsePredicate extends AbstractPredicate {
	
	@Override
	public final boolean test(Object key, Object value) {
		return false;
	}
}
