package com.altatro.recite.support.cache;

import com.altatro.recite.support.entities.CardReviewLogDocument;

	/**
	 * Passes a review log's recite time through. Any other object type throws ClassCastException.
	 */
	final class ReciteTimeExtractor implements net.a.b.b.h {
		@Override
		public final Object a(Object cardReviewLogDocument) {
			return reciteTimeOf((CardReviewLogDocument) cardReviewLogDocument);
		}

		private static Comparable reciteTimeOf(
				CardReviewLogDocument cardReviewLogDocument) {
			return cardReviewLogDocument.getReciteTime();
		}
	}
