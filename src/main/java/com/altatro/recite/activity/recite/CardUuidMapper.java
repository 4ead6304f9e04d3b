/*
 * Function that maps a CardEntity to its card uuid, used to collect the uuids of a loaded page.
 */
package com.altatro.recite.activity.recite;

import com.altatro.recite.support.entities.CardEntity;

final class CardUuidMapper implements net.valtato.impl.function.Function {
	final CardLoadTask outer;

	CardUuidMapper(CardLoadTask clt) {
		outer = clt;
	}

	@Override
	public Object apply(Object card) {
		return ((CardEntity) card).getCard_uuid();
	}

}
