/*
 * Checks ReviewManager's scheduling on hand-built cards. Each card carries review info with a
 * level, a status, a due time and an ease factor of 2.5. answerCard rewrites the card's JSON
 * state, and the answer helper reads back the level, the status and the gap between the new due
 * time and the answer time. Before each test the shared ReviewManager is reset and pointed at one
 * unit of a test book. The unit check calls the private isUnitProgressed by reflection on unit
 * card lists built from JSON.
 */
package com.altatro.recite.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.recite.support.cache.LocalDatabaseManager;
import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.support.entities.CardReviewInfoDocument;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Scheduling rules of ReviewManager.answerCard and the unit progress check. The application's
 * onCreate sets up storage and the document database.
 */
@RunWith(RobolectricTestRunner.class)
public class ReviewManagerRulesTest {
    /**
     * A long constant, so products such as 20 * MINUTE are computed in long arithmetic.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final String BOOK = "testbook";
    private static final String UNIT = BOOK + "_0";

    private ReviewManager manager;

    @Before
    public void openUnit() {
        // The document database must already be open, since answerCard writes to it.
        assertNotNull(LocalDatabaseManager.getInstance().getCouchbaseDatabase());
        manager = ReviewManager.getInstance();
        // The manager is a single shared instance, so state from an earlier test is cleared first.
        manager.reset();
        manager.setUnit(BOOK, UNIT, false);
    }

    private static CardEntity card(String uuid, int level, int status, long dueTime) {
        CardEntity card = new CardEntity();
        card.setCard_uuid(uuid);
        card.setBook_id(BOOK);
        card.setUnit(UNIT);
        CardReviewInfoDocument info = new CardReviewInfoDocument();
        info.setCardUUID(uuid);
        info.setBookId(BOOK);
        info.setUnit(UNIT);
        info.setDueTime(dueTime);
        // Both last fields start from fixed values, so the results depend only on the answer just
        // given.
        info.setLastDueTime(0);
        info.setEaseFactor(2.5f);
        info.setLastEaseFactor(2.5f);
        info.setLevel(level);
        info.setStatus(status);
        card.setReviewInfo(info);
        return card;
    }

    /** Answers the card and returns {level, status, due time - answer time}. */
    private long[] answer(CardEntity card, boolean right, boolean isNew) {
        manager.answerCard(card, right, isNew);
        LazyJsonObject state = card.getLazyJsonObject();
        assertNotNull(state);
        // last_due_time is read here as the moment of answering. Subtracting it makes the interval
        // independent of the clock, so a new card answered right yields exactly 20 * MINUTE.
        long answered = ((Number) state.get("last_due_time")).longValue();
        return new long[] {CardReviewInfoDocument.getLevelFromObject(state),
                CardReviewInfoDocument.getStatusFromObject(state),
                CardReviewInfoDocument.getDueTimeFromObject(state) - answered};
    }

    @Test
    public void newCardComesBackWithinMinutes() {
        // Level 0, status 0 and due time 0 make the card count as new.
        CardEntity card = card("new-right", 0, 0, 0);
        assertTrue(card.isNew());
        long[] right = answer(card, true, true);
        assertEquals(0, right[0]);
        assertEquals(1, right[1]);
        // A right answer keeps a new card at level 0 and moves it to status 1. It returns in 20
        // minutes, while a wrong answer brings it back in 10.
        assertEquals(20 * MINUTE, right[2]);
        assertFalse(card.isNew());

        long[] wrong = answer(card("new-wrong", 0, 0, 0), false, true);
        assertEquals(0, wrong[0]);
        assertEquals(1, wrong[1]);
        assertEquals(10 * MINUTE, wrong[2]);
    }

    @Test
    public void reviewedCardWaitsLongerAtEachLevel() {
        long now = System.currentTimeMillis();
        // Each right answer raises the level by one. The waits are one day from level 0, three
        // days from level 1 and one week from level 2.
        long[] expected = {ReciteHelper.ONE_DAY_MILLIS, ReciteHelper.THREE_DAYS_MILLIS, ReciteHelper.ONE_WEEK_MILLIS,
                // level 4 and 5: a week times the ease factor, 2.5 lowered to 1.96 by one right answer
                (long) (ReciteHelper.ONE_WEEK_MILLIS * 1.96f), (long) (ReciteHelper.ONE_WEEK_MILLIS * 1.96f)};
        for (int level = 0; level < 5; level++) {
            // Status 1 marks the card as already reviewed, and it is due now.
            long[] state = answer(card("level-" + level, level, 1, now), true, false);
            assertEquals(level + 1, state[0]);
            assertEquals(2, state[1]);
            assertEquals("level " + (level + 1), expected[level], state[2]);
        }

        // A wrong answer at level 3 with status 2 drops the card to level 2 and status 1, due
        // again in 10 minutes.
        long[] wrong = answer(card("level-wrong", 3, 2, now), false, false);
        assertEquals(2, wrong[0]);
        assertEquals(1, wrong[1]);
        assertEquals(10 * MINUTE, wrong[2]);
    }

    @Test
    public void unitCountsAsLearnedFrom55Percent() throws Exception {
        // isUnitProgressed is private, so it is reached by reflection.
        Method progressed = ReviewManager.class.getDeclaredMethod("isUnitProgressed");
        progressed.setAccessible(true);
        // 11 of 20 cards learned is 55 percent and counts. 10 of 20 is 50 percent and does not.
        manager.unitCards = unitCards(20, 11);
        assertTrue((Boolean) progressed.invoke(manager));
        manager.unitCards = unitCards(20, 10);
        assertFalse((Boolean) progressed.invoke(manager));
    }

    /** Card rows of a unit, the first learned ones at level 2 with status 1. */
    private static List unitCards(int total, int learned) {
        List cards = new ArrayList();
        for (int i = 0; i < total; i++) {
            // The first learned rows get level 2 and the rest level 1. All rows have status 1 and
            // due time 1.
            int level = i < learned ? 2 : 1;
            cards.add(new LazyJsonObject(("{\"uuid\":\"w" + i + "\",\"due_time\":1,\"level\":" + level
                    + ",\"status\":1}").getBytes()));
        }
        return cards;
    }
}
