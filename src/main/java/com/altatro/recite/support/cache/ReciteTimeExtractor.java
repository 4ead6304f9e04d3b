/*
 * Maps a CardReviewLogDocument to its recite time, returned as a Comparable value; an object of
 * any other type throws ClassCastException.
 */
package com.altatro.recite.support.cache;

import com.altatro.recite.support.entities.CardReviewLogDocument;

	final class ReciteTimeExtractor implements net.valtato.impl.function.Function {
		@Override
		public final Object apply(Object cardReviewLogDocument) {
			return reciteTimeOf((CardReviewLogDocument) cardReviewLogDocument);
		}

		private static Comparable reciteTimeOf(
				CardReviewLogDocument cardReviewLogDocument) {
			return cardReviewLogDocument.getReciteTime();
		}
	}
