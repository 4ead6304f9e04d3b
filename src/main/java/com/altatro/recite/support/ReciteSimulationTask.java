/*
 * Runs a simulated study session over one book: it makes sure books.db and the book's words.db are
 * present, downloading them when missing, sizes a step budget from the book's card count, then
 * keeps fetching the current card review from ReviewManager and answering it right or wrong
 * according to a random sample of step indices. Run state lives in static fields of
 * ReciteSimulator plus ReciteHelper.pendingCount, so runs started together would share it. The
 * loop ends when the step budget is used up or book progress reaches targetProbability, and the
 * run finishes by logging steps used, progress and elapsed time.
 */
package com.altatro.recite.support;

import android.text.TextUtils;

import com.altatro.dict.util.JniApi;
import com.altatro.recite.ResourceIds;
import com.altatro.recite.support.cache.CardRepository;
import com.altatro.recite.support.entities.BookEntity;
import com.altatro.recite.support.entities.CardReview;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.CollectionUtils;
import com.google.code.microlog4android.Logger;

import java.util.Date;
import java.util.HashMap;
import java.util.Random;

final class ReciteSimulationTask implements Runnable {
    final ReciteSimulator owner;
    final String bookName;

    ReciteSimulationTask(ReciteSimulator reciteSimulator, String str) {
        this.owner = reciteSimulator;
        this.bookName = str;
    }

    @Override
    public final void run() {
        ReciteHelper.LOG.debug("*********======  start TestReciteGetNextCardAction *********======");
        if (!CacheFiles.hasBooksDb()) {
            ReciteHelper.LOG.debug("*********======  download books.db now *********======");
            StudyWebApi.checkBooksAvailable();
        }
        // Checked again after the download attempt, so a failed download ends the run here instead
        // of going on without the file.
        if (!CacheFiles.hasBooksDb()) {
            ReciteHelper.LOG.debug("books.db not found,can not test!!!");
            return;
        }
        // words.db presence is checked once more after the pause below; if it is still missing,
        // the run ends through the final else branch.
        if (!CacheFiles.hasWordsDb(this.bookName)) {
            ReciteHelper.LOG.debug("*********======  download words.db  now *********======");
            StudyWebApi.downloadBookWords(this.bookName, false, null);
        }
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            // An interrupted pause is only printed; the run still goes on.
            e.printStackTrace();
        }
        if (CacheFiles.hasWordsDb(this.bookName)) {
            try {
                // Budget is 8 steps per card, e.g. 500 cards gives 4000 steps; with no entity or
                // zero cards the previous totalSteps (1000 at first) stays. A failure here is
                // printed and the run continues with the old values.
                BookEntity bookEntity = ReciteHelper.getBookEntity(this.bookName);
                if (bookEntity != null) {
                    int totalCards = bookEntity.getTotalCards();
                    if (totalCards > 0) {
                        ReciteSimulator.totalSteps = totalCards * 8;
                    }
                    ReciteSimulator.totalUnits = bookEntity.getTotalUnits();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Steps listed here are answered with defaultCardRight, all other steps with the opposite
            ReciteSimulator.sampledSteps = new HashMap();
            // Sample size is totalSteps × sampleRatio truncated, e.g. 4000 × 0.85 gives 3400
            // distinct step indices.
            int intValue = Double.valueOf(((double) ReciteSimulator.totalSteps) * ReciteSimulator.sampleRatio).intValue();
            // Repeated random draws do not grow the map, so drawing goes on until that many
            // distinct indices in [0, totalSteps) are held; this needs sampleRatio at most 1 for
            // the loop to end.
            while (ReciteSimulator.sampledSteps.size() < intValue) {
                ReciteSimulator.sampledSteps.put(Integer.valueOf(new Random().nextInt(ReciteSimulator.totalSteps)), Boolean.valueOf(ReciteSimulator.defaultCardRight));
            }
            ReciteHelper.LOG.debug("*********======  start test recite here *********======");
            ReciteHelper.saveBookSelection(this.bookName, "test_book_name");
            // baseTime and startTime share one starting instant, which the final log uses to work
            // out elapsed time.
            ReciteHelper.baseTime = ReciteHelper.currentTimeWithOffset();
            ReciteSimulator.startTime = ReciteHelper.baseTime;
            // ReviewManager starts from scratch on the last-learned book and unit before the first
            // fetch.
            ReviewManager.getInstance().reset();
            ReviewManager.getInstance().markStarted();
            ReviewManager.getInstance().setUnit(AppSettings.getInstance().getLastLearnBookId(), AppSettings.getInstance().getLastLearnBookUnit(), false);
            // Each pass uses at least one step, more when wrong answers are repeated, and the
            // budget itself can grow inside the loop.
            while (ReciteHelper.pendingCount < ReciteSimulator.totalSteps) {
                ReviewManager.getInstance();
                ReviewManager.markDirty();
                try {
                    long fetchStart = ReciteHelper.currentTimeWithOffset();
                    CardReview cardReview = ReviewManager.getInstance().getCurrentReview();
                    ReciteHelper.LOG.debug("getNextCardTopicFromCandidates use time :" + (ReciteHelper.currentTimeWithOffset() - fetchStart));
                    if (cardReview != null) {
                        String format;
                        String lastLearnBookUnit = AppSettings.getInstance().getLastLearnBookUnit();
                        // The displayed unit is the number after '_' in the unit id plus one, e.g.
                        // "b_4" gives "5"; an empty id shows "1".
                        String str = TextUtils.isEmpty(lastLearnBookUnit) ? "1" : (Integer.parseInt(lastLearnBookUnit.split("_")[1]) + 1) + "";
                        lastLearnBookUnit = String.format(JniApi.appcontext.getString(ResourceIds.recite_title_unit_format), new Object[]{str});
                        // The title uses the new-card count when positive, else the due-card
                        // count; it is only logged. intValue no longer holds the sample size from
                        // here on.
                        intValue = ReviewManager.getInstance().getCurrentCardCount();
                        if (intValue > 0) {
                            format = lastLearnBookUnit + " " + String.format(JniApi.appcontext.getString(ResourceIds.recite_title_new_format), new Object[]{Integer.valueOf(intValue)});
                        } else {
                            intValue = ReviewManager.getInstance().countDueCards();
                            format = String.format(JniApi.appcontext.getString(ResourceIds.recite_title_review_format), new Object[]{Integer.valueOf(intValue)});
                        }
                        ReciteHelper.LOG.debug("title: " + format);
                        long answerStart = ReciteHelper.currentTimeWithOffset();
                        boolean booleanValue;
                        // New and review cards follow the same answer rule; only the last
                        // answerCard argument differs, true for new cards.
                        if (cardReview.getQuestionCard().isNew()) {
                            // A sampled step gets defaultCardRight and any other step its
                            // opposite; with the defaults (true, 0.85) about 85% of steps are
                            // answered right.
                            if (ReciteSimulator.sampledSteps.containsKey(Integer.valueOf(ReciteHelper.pendingCount))) {
                                booleanValue = ((Boolean) ReciteSimulator.sampledSteps.get(Integer.valueOf(ReciteHelper.pendingCount))).booleanValue();
                            } else {
                                booleanValue = !ReciteSimulator.defaultCardRight;
                            }
                            // Each wrong answer uses one step and the next step's outcome is
                            // looked up, so the card is answered wrong until a right step comes up
                            // or the owner reports finished; the answer below then goes in as it
                            // stands.
                            while (!booleanValue && !this.owner.isFinished()) {
                                ReviewManager.getInstance().answerCard(cardReview.getQuestionCard(), false, true);
                                ReciteHelper.pendingCount++;
                                if (ReciteSimulator.sampledSteps.containsKey(Integer.valueOf(ReciteHelper.pendingCount))) {
                                    booleanValue = ((Boolean) ReciteSimulator.sampledSteps.get(Integer.valueOf(ReciteHelper.pendingCount))).booleanValue();
                                } else {
                                    booleanValue = !ReciteSimulator.defaultCardRight;
                                }
                            }
                            ReviewManager.getInstance().answerCard(cardReview.getQuestionCard(), booleanValue, true);
                        } else {
                            if (ReciteSimulator.sampledSteps.containsKey(Integer.valueOf(ReciteHelper.pendingCount))) {
                                booleanValue = ((Boolean) ReciteSimulator.sampledSteps.get(Integer.valueOf(ReciteHelper.pendingCount))).booleanValue();
                            } else {
                                booleanValue = !ReciteSimulator.defaultCardRight;
                            }
                            while (!booleanValue && !this.owner.isFinished()) {
                                ReviewManager.getInstance().answerCard(cardReview.getQuestionCard(), false, false);
                                ReciteHelper.pendingCount++;
                                if (ReciteSimulator.sampledSteps.containsKey(Integer.valueOf(ReciteHelper.pendingCount))) {
                                    booleanValue = ((Boolean) ReciteSimulator.sampledSteps.get(Integer.valueOf(ReciteHelper.pendingCount))).booleanValue();
                                } else {
                                    booleanValue = !ReciteSimulator.defaultCardRight;
                                }
                            }
                            ReviewManager.getInstance().answerCard(cardReview.getQuestionCard(), booleanValue, false);
                        }
                        // The logged outcome is looked up again for the current step, so it
                        // matches the final answer just given.
                        ReciteHelper.LOG.debug("answerCard use time : " + (ReciteHelper.currentTimeWithOffset() - answerStart) + "and card step right? " + (ReciteSimulator.sampledSteps.containsKey(Integer.valueOf(ReciteHelper.pendingCount)) ? ((Boolean) ReciteSimulator.sampledSteps.get(Integer.valueOf(ReciteHelper.pendingCount))).booleanValue() : !ReciteSimulator.defaultCardRight));
                    } else {
                        // No card is available: the log shows the steps since the last such event,
                        // today mode is switched on, and the run stops once book progress reaches
                        // targetProbability.
                        double progress = ReviewManager.getBookProgress(this.bookName);
                        ReciteHelper.LOG.debug("*********====== cardReview null so try get review again  use total step: " + (ReciteHelper.pendingCount - ReciteSimulator.lastReviewStep) + " __  pr:" + progress + " ___ unit: " + ReviewManager.getInstance().unitId + "  *********====== ");
                        if (CollectionUtils.isNotEmpty(ReviewManager.getInstance().dueDocs)) {
                            ReciteHelper.LOG.debug("allPreviousUnitCards size: " + ReviewManager.getInstance().dueDocs.size() + " current end time: " + ReviewManager.getInstance().reviewEndTime + " _date:" + ReciteHelper.DATE_FORMAT.format(new Date(ReviewManager.getInstance().reviewEndTime)));
                        } else {
                            ReciteHelper.LOG.debug(" current end time: " + ReviewManager.getInstance().reviewEndTime + " _date:" + ReciteHelper.DATE_FORMAT.format(new Date(ReviewManager.getInstance().reviewEndTime)));
                        }
                        ReciteSimulator.lastReviewStep = ReciteHelper.pendingCount;
                        ReviewManager.getInstance().setTodayMode(true);
                        if (progress >= ReciteSimulator.targetProbability) {
                            ReciteHelper.LOG.debug("*********======   TEST FINISH   *********====== ");
                            break;
                        }
                    }
                    // Counts the step for the card just answered, or for the empty fetch.
                    ReciteHelper.pendingCount++;
                    // The run ends here only when all of these hold: at least 75% of the budget
                    // used, a known unit count, the current unit being the last (its suffix equals
                    // totalUnits − 1), and progress at target. With 4000 steps, nothing before
                    // step 3000 ends it this way. A unit id without '_' throws, and the pass is
                    // caught below.
                    if (((double) ReciteHelper.pendingCount) < 0.75d * ((double) ReciteSimulator.totalSteps) || ReciteSimulator.totalUnits <= 0 || Integer.parseInt(ReviewManager.getInstance().unitId.split("_")[1]) != ReciteSimulator.totalUnits - 1 || ReciteHelper.getBookProgress(this.bookName) < ReciteSimulator.targetProbability) {
                        // Within totalSteps/1000 steps of the end, e.g. step 3996 of 4000, the
                        // budget grows to 5000 and sampling continues until 4250 indices are held.
                        if (ReciteHelper.pendingCount >= ReciteSimulator.totalSteps - ReciteSimulator.totalSteps / 1000) {
                            ReciteSimulator.totalSteps += 1000;
                            intValue = Double.valueOf(((double) ReciteSimulator.totalSteps) * ReciteSimulator.sampleRatio).intValue();
                            int drawFrom = Math.min(ReciteSimulator.totalSteps - 1000, 1000);
                            while (ReciteSimulator.sampledSteps.size() < intValue) {
                                // New indices are drawn from the old budget, at most 1000, to
                                // totalSteps - 1, until 85% of the new total is sampled.
                                ReciteSimulator.sampledSteps.put(Integer.valueOf(new Random().nextInt(ReciteSimulator.totalSteps - drawFrom) + drawFrom), Boolean.valueOf(ReciteSimulator.defaultCardRight));
                            }
                            // Progress is rechecked after growing the budget so a finished book
                            // stops here rather than using up the extra steps.
                            double bookProgress = ReciteHelper.getBookProgress(this.bookName);
                            ReciteHelper.LOG.debug("*********======  add new step: " + ReciteHelper.pendingCount + " __  pr:" + bookProgress + "  *********====== ");
                            if (bookProgress >= ReciteSimulator.targetProbability) {
                                break;
                            }
                        }
                    } else {
                        ReciteHelper.LOG.debug("*********======   TEST FINISH   *********====== ");
                        break;
                    }
                } catch (Exception e3) {
                    // A failure is printed and the loop goes on; if it happened before
                    // pendingCount was incremented, the same step index is tried again.
                    e3.printStackTrace();
                }
            }
            Logger logger = ReciteHelper.LOG;
            // Elapsed seconds leave out the simulated days: dayOffset days of milliseconds are
            // subtracted from the time since startTime.
            logger.debug("*********======   total use step: " + ReciteHelper.pendingCount + " __  pr:" + ReciteHelper.getBookProgress(this.bookName) + " _ total use time: " + ((ReciteHelper.currentTimeWithOffset() - ReciteSimulator.startTime - ReciteHelper.ONE_DAY_MILLIS * ReciteHelper.dayOffset) / 1000L) + "s CurrentTime: " + ReciteHelper.DATE_FORMAT.format(new Date(ReciteHelper.currentTimeWithOffset())) + "  TimeOffset: " + (ReciteHelper.dayOffset + 1) + " days    *********====== ");
            new StringBuilder("*********======   total use step: ").append(ReciteHelper.pendingCount).append(" __  pr:").append(ReciteHelper.getBookProgress(this.bookName)).append(" _ total use time: ").append((ReciteHelper.currentTimeWithOffset() - ReciteSimulator.startTime - ReciteHelper.ONE_DAY_MILLIS * ReciteHelper.dayOffset) / 1000L).append("s CurrentTime: ").append(ReciteHelper.DATE_FORMAT.format(new Date(ReciteHelper.currentTimeWithOffset()))).append("  TimeOffset: ").append(ReciteHelper.dayOffset + 1).append(" days    *********====== ");
            // Per-book recite logs are printed once the run is over, whether it ended by a break
            // or by the budget.
            CardRepository.printReciteLogs(this.bookName);
        } else {
            ReciteHelper.LOG.debug("words.db not found,can not test!!!");
        }
    }
}
