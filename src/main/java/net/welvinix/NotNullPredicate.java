/*
 * Accepts a pair when its key is non-null; the value is ignored.
 */
package net.welvinix;

final class NotNullPredicate extends AbstractPredicate {
	
	@Override
	public final boolean test(Object key, Object value) {
		return key != null;
	}
}
