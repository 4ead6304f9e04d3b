/*
 * Runs a word-review session as one shared instance: it opens a book unit, turns stored card
 * documents into multiple-choice questions, records each answer and schedules the card's next due
 * time. openUnit resets state and calls setUnit, which loads the unit's cards into currentCards.
 * nextReview then draws random cards from currentCards, and once they run out it falls back to the
 * book-wide dueDocs, recomputing reviewEndTime and possibly advancing to the next unit. Each
 * question is built as text, local-image or URL-image choices, depending on settings, the book's
 * image database and Wi-Fi. answerCard and markCardKnown write a log document and updated review
 * info to the Couchbase Lite database, then patch the in-memory document lists so later picks see
 * the new due times. Bitmaps are shared through the image loader's memory and disk caches, keyed
 * through the static imageKeys map.
 */
package com.altatro.recite.support;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.Document;
import com.couchbase.lite.UnsavedRevision;
import com.couchbase.lite.support.LazyJsonObject;
import com.altatro.dict.util.JniApi;
import com.altatro.dict.util.NetUtils;
import com.altatro.recite.util.AppSettings;
import com.altatro.recite.util.CacheFiles;
import com.altatro.recite.util.CollectionUtils;
import com.altatro.recite.util.DocumentType;
import com.altatro.recite.util.MapUtils;
import com.altatro.recite.observer.GoldCountObserver;
import com.altatro.recite.observer.ReviewCounter;
import com.altatro.recite.threading.ThreadPoolManager;
import com.altatro.recite.support.cache.CardRepository;
import com.altatro.recite.support.cache.LocalDatabaseManager;
import com.altatro.recite.support.cache.ReciteDocumentStore;
import com.altatro.recite.support.entities.BookEntity;
import com.altatro.recite.support.entities.CardEntity;
import com.altatro.recite.support.entities.CardImageCandidate;
import com.altatro.recite.support.entities.CardReview;
import com.altatro.recite.support.entities.CardReviewInfoDocument;
import com.altatro.recite.support.entities.CardReviewLogDocument;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Stack;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import net.valtato.impl.Iterators;

/**
 * Inherits started, LOG, the time helpers, baseTime, dayOffset and the bookCache and unitCache
 * maps it uses from ReciteHelper; one instance is shared through getInstance.
 */
public class ReviewManager extends ReciteHelper {
	private static ReviewManager instance;
	/**
	 * Upper bound on how far computeReviewEndTime walks its sorted time list and on how many
	 * documents it allows before the cutoff; the tightened cutoff uses the entry at index 79.
	 */
	private static final int MAX_REVIEW_WINDOW = 80;
	/**
	 * Set to "-" by reset; getCurrent treats that value as no open unit.
	 */
	public String bookId;
	public String unitId;
	/**
	 * Reset to todayStartWithOffset on each new-card pick and recomputed by computeReviewEndTime
	 * when the session falls back to due documents; getBestReviewTime compares it with now.
	 */
	public long reviewEndTime;
	/**
	 * The unit's card documents as LazyJsonObjects; isUnitProgressed measures progress over it and
	 * answerCard swaps in each updated document.
	 */
	public List unitCards;
	/**
	 * CardEntity objects for the unit documents that passed NoDueTimeFilter; nextReview draws from
	 * it first, and answerCard removes each answered card.
	 */
	public List currentCards;
	/**
	 * Book-wide card documents after deduplication, used once currentCards is empty; answerCard
	 * replaces an answered card's entry in place, keeping indexes stable.
	 */
	public List dueDocs;
	/**
	 * Subset of dueDocs rebuilt by loadPreviousCards through DueBeforeLimitFilter.
	 */
	public List carriedCards;
	/**
	 * Reviews waiting to be shown; getCurrentReview reads only the head, and removeFromReviewQueue
	 * clears the whole list when the head's card is answered.
	 */
	public List reviewQueue;
	public CardReview currentReview;
	/**
	 * Cards of the current page for nextCandidateReview, popped one at a time and refilled from
	 * the repository when empty.
	 */
	private Stack candidateStack = new Stack();
	private int page = 0;
	/**
	 * Number of answer choices per question, the right one included; the builders ask for
	 * optionCount - 1 distractors.
	 */
	private int optionCount = 4;
	private com.google.gson.Gson gson = new com.google.gson.Gson();
	/**
	 * Card uuid to a SoftReference of its CardEntity, so entities can be reclaimed under memory
	 * pressure; loadEntity reloads them when that happens.
	 */
	public Map entityCache = new HashMap();
	/**
	 * Image candidates for the open book, filled by CardRepository.loadImageCandidates and
	 * filtered per question by the image builders.
	 */
	private List candidatePool = new ArrayList();
	/**
	 * Static map from card uuid to image-loader cache key, shared with the static bitmap helpers;
	 * reset swaps in a new empty map.
	 */
	private static HashMap imageKeys = new HashMap();
	/**
	 * The latest background build of the next review; prefetchNext cancels it if it is still
	 * running before replacing it.
	 */
	private FutureTask prefetchTask;
	/**
	 * Counts answers for the open unit; created only by setUnit when firstLoad is false, so until
	 * then it stays null and recording is skipped.
	 */
	private ReviewCounter progressTracker;
	/**
	 * Set when todayMode changes; nextReview then rebuilds carriedCards once before picking from
	 * dueDocs.
	 */
	private boolean needsRefresh;
	private boolean todayMode;

	/**
	 * Starts in the reset state, with bookId "-" and empty lists.
	 */
	public ReviewManager() {
		reset();
	}

	/**
	 * Returns null until getInstance has created the instance.
	 */
	public static ReviewManager isStarted() {
		return instance;
	}

	/**
	 * Creates the shared instance lazily; the second null test under the class lock stops two
	 * racing callers from each making one.
	 */
	public static ReviewManager getInstance() {
		if (instance == null) {
			synchronized (ReviewManager.class) {
				if (instance == null) {
					instance = new ReviewManager();
				}
			}
		}
		return instance;
	}

	/**
	 * The study session that has a unit open, or null.
	 */
	public static ReviewManager getCurrent() {
		return instance != null && !"-".equals(instance.bookId) ? instance : null;
	}

	/**
	 * Units of the open book from its metadata; 0 when unknown.
	 */
	public final int getUnitCount() {
		try {
			BookEntity book = CardRepository.findBook(bookId);
			return book != null ? book.getTotalUnits() : 0;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Words of the open book from its metadata; 0 when unknown.
	 */
	public final int getWordCount() {
		try {
			BookEntity book = CardRepository.findBook(bookId);
			return book != null ? book.getTotalCards() : 0;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Returns false for an empty unit key without touching state. When book and unit match the
	 * open ones, state is kept, so repeated calls do not reload cards; any other pair resets
	 * everything first.
	 */
	public static boolean openUnit(String courseCode, String unitKey, boolean firstLoad) {
		ReviewManager manager = getInstance();
		if (TextUtils.isEmpty(unitKey)) {
			return false;
		}
		if (!courseCode.equals(manager.bookId) || !unitKey.equals(manager.unitId)) {
			manager.reset();
			manager.setUnit(courseCode, unitKey, firstLoad);
		}
		return true;
	}

	/**
	 * With firstLoad true only the ids, today mode and image candidates are set; the card lists
	 * and progressTracker are built only when firstLoad is false, by initUnitCards without the
	 * gold update.
	 */
	public final void setUnit(String courseCode, String unitKey, boolean firstLoad) {
		bookId = courseCode;
		unitId = unitKey;
		setTodayMode(false);
		// Image candidates are loaded into candidatePool and imageKeys even on first load.
		CardRepository.loadImageCandidates(bookId, candidatePool, imageKeys);
		if (!firstLoad) {
			entityCache.clear();
			initUnitCards(unitId, false);
			progressTracker = new ReviewCounter();
			// Each unit opened with firstLoad false gets a fresh tracker and observer; reset
			// detaches the observers again.
			GoldCountObserver observer = new GoldCountObserver("Watcher");
			progressTracker.addObserver(observer);
		}
	}

	private void reloadImageKeys() {
		CardRepository.loadImageCandidates(bookId, candidatePool, imageKeys);
	}

	/**
	 * Returns the session to the no-unit state; page, candidateStack, carriedCards, currentReview
	 * and prefetchTask are left as they were.
	 */
	public final void reset() {
		setTodayMode(false);
		entityCache.clear();
		unitCards = new ArrayList();
		currentCards = new ArrayList();
		dueDocs = new ArrayList();
		reviewQueue = new ArrayList();
		candidatePool = new ArrayList();
		imageKeys = new HashMap();
		reviewEndTime = todayStartWithOffset();
		bookId = "-";
		unitId = "";
		// Observers are detached from the old tracker so it stops reporting after the reset.
		if (progressTracker != null) {
			progressTracker.deleteObservers();
		}
	}

	/**
	 * Returns the head of reviewQueue when there is one. Otherwise it blocks until a background
	 * build finishes: a still-running prefetch is awaited, while a finished or absent one is
	 * replaced by a new task. If waiting is interrupted or the build throws, the error is logged
	 * and the previous currentReview is returned unchanged.
	 */
	public final CardReview getCurrentReview() {
		if (!CollectionUtils.isNotEmpty(reviewQueue)) {
			try {
				if (prefetchTask != null && !prefetchTask.isDone()) {
					currentReview = (CardReview) prefetchTask.get();
				} else {
					prefetchNext();
					currentReview = (CardReview) prefetchTask.get();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		} else {
			currentReview = (CardReview) reviewQueue.get(0);
			// In today mode a null head is treated like an empty queue and filled from a
			// background build.
			if (todayMode && currentReview == null) {
				try {
					if (prefetchTask != null && !prefetchTask.isDone()) {
						currentReview = (CardReview) prefetchTask.get();
					} else {
						prefetchNext();
						currentReview = (CardReview) prefetchTask.get();
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				}
			}
		}
		return currentReview;
	}

	/**
	 * Cancelling with true interrupts a build that is still running, so only the newest task is
	 * kept in prefetchTask.
	 */
	public final void prefetchNext() {
		if (prefetchTask != null && !prefetchTask.isDone()) {
			prefetchTask.cancel(true);
		}
		prefetchTask = new FutureTask(new NextReviewCallable(this));
		ThreadPoolManager.getInstance().executeTask(prefetchTask);
	}

	/**
	 * Picks the next question. While currentCards has cards it draws one at random; when they run
	 * out it switches to the book-wide dueDocs, recomputing reviewEndTime and carriedCards, and
	 * when those yield nothing it may move to the next unit. Returns null when nothing is left to
	 * ask or when any step throws.
	 */
	public final CardReview nextReview() {
		CardReview result = null;
		try {
			if (CollectionUtils.isNotEmpty(currentCards)) {
				// Each new-card pick resets the end time to the start of the day.
				reviewEndTime = todayStartWithOffset();
				if (currentReview != null) {
					// With a current review shown, the list is narrowed through OtherCardPredicate
					// before drawing; if that empties it, control falls through to the due
					// documents.
					currentCards = Iterators.from(currentCards).filterWhere(new OtherCardPredicate(this))
							.toList();
				}
				if (CollectionUtils.isNotEmpty(currentCards)) {
					CardEntity candidate = (CardEntity) currentCards.get(new Random()
							.nextInt(currentCards.size()));
					return buildReview(candidate);
				}
				dueDocs = loadDueDocs();
				if (!CollectionUtils.isNotEmpty(dueDocs)) {
					LOG.debug("today review finish and checkCurrentUnitProgress then check review -- try review next day--db lost???-bug???");
					return null;
				}
				LOG.debug("get previous card from CBLite");
				// Non-target end time: when no time survives the first filter, it becomes the day
				// start.
				computeReviewEndTime(false);
				loadPreviousCards();
				result = pickRandomDueReview();
			} else {
				// The new cards are used up here, so questions come from the book-wide due
				// documents.
				if (CollectionUtils.isNotEmpty(dueDocs)) {
					// needsRefresh is set by setTodayMode whenever the mode changes, so
					// carriedCards are rebuilt once after a switch.
					if (needsRefresh) {
						loadPreviousCards();
						needsRefresh = false;
					}
					result = pickRandomDueReview();
				} else {
					dueDocs = loadDueDocs();
					if (!CollectionUtils.isNotEmpty(dueDocs)) {
						LOG.debug("today review finish and checkCurrentUnitProgress then check review -- try review next day--db lost???-bug???");
						return null;
					}
					// With freshly loaded due documents, a unit at 55% progress or more moves on
					// instead of reviewing.
					if (isUnitProgressed()) {
						LOG.debug("previous card finish ,go to next.");
						result = advanceToNextUnit();
					} else {
						LOG.debug("get previous card from CBLite");
						computeReviewEndTime(false);
						loadPreviousCards();
						result = pickRandomDueReview();
					}
				}
				// No due card could be picked: the session either moves to the next unit or
				// empties dueDocs so a later call reloads them.
				if (result == null) {
					LOG.debug("today review finish and checkCurrentUnitProgress current step:  "
							+ pendingCount);
					if (isUnitProgressed()) {
						LOG.debug("today review finish and checkCurrentUnitProgress and then getNextTopicFromUnit");
						result = advanceToNextUnit();
					} else {
						dueDocs.clear();
					}
					if (result == null) {
						// Outside today mode the session simply ends here.
						if (!todayMode) {
							result = null;
						} else {
							// The branch above emptied dueDocs unless the unit counted as
							// progressed, so five or more documents here mean the unit moved on
							// but no next-unit question was built; the target end time is set and
							// null returned.
							if (CollectionUtils.isNotEmpty(dueDocs)
									&& dueDocs.size() >= 5) {
								LOG.debug("today finish,try review next day");
								computeReviewEndTime(true);
								result = null;
							} else {
								// Otherwise the due documents are reloaded and one is picked
								// against a target end time.
								dueDocs = loadDueDocs();
								if (!CollectionUtils.isNotEmpty(dueDocs)) {
									LOG.debug("today review finish and checkCurrentUnitProgress then check review -- try review next day--db lost???-bug???");
									result = null;
								} else {
									LOG.debug("get previous card from CBLite");
									computeReviewEndTime(true);
									loadPreviousCards();
									result = pickRandomDueReview();
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	/**
	 * Moves the session to the following unit. The unit number is parsed from the second
	 * underscore-separated part of unitId; with a known unit total, a number already at the total
	 * returns null, while an unknown total of 0 skips that check. Example: part 3 with 3 units
	 * gives 3 + 1 > 3, so null.
	 */
	private CardReview advanceToNextUnit() {
		BookEntity bookEntity = null;
		try {
			bookEntity = CardRepository.findBook(bookId);
		} catch (Exception e) {
			e.printStackTrace();
			bookEntity = null;
		}
		int totalUnits = 0;
		if (bookEntity != null && !TextUtils.isEmpty(bookEntity.meta)) {
			totalUnits = bookEntity.getTotalUnits();
		}
		int currentUnit = Integer.parseInt(unitId.split("_")[1]);
		CardReview newTopic = null;
		if (totalUnits != 0 && currentUnit + 1 > totalUnits) {
			return null;
		}
		String nextUnitId = CacheFiles.makeKey(bookId, currentUnit + 1);
		// Creates the next unit's cards and updates gold before loading; this replaces unitCards
		// and currentCards even when the unit has no new cards, while unitId stays unchanged in
		// that case.
		initUnitCards(nextUnitId, true);
		if (CollectionUtils.isNotEmpty(currentCards)) {
			// Only a unit that yields new cards becomes current: its id is saved as the last
			// learned unit, today mode is cleared and the old due documents are dropped.
			unitId = nextUnitId;
			reviewEndTime = todayStartWithOffset();
			setTodayMode(false);
			AppSettings.getInstance().setLastLearnBookUnit(unitId);
			dueDocs.clear();
			CardEntity candidate = (CardEntity) currentCards.get(new Random()
					.nextInt(currentCards.size()));
			newTopic = buildReview(candidate);
		} else {
			LOG.debug("today finish and end unit .try review next day");
			newTopic = null;
		}
		return newTopic;
	}

	/**
	 * Draws one document at random from the dueDocs that pass DueCandidateFilter, the same filter
	 * countDueCards counts; null when none pass.
	 */
	private CardReview pickRandomDueReview() {
		List docs = Iterators.from(dueDocs).whereRow(new DueCandidateFilter(this))
				.toList();
		if (CollectionUtils.isNotEmpty(docs)) {
			LazyJsonObject doc = (LazyJsonObject) docs.get(new Random().nextInt(docs.size()));
			return buildReviewFromDoc(doc);
		}
		return null;
	}

	/**
	 * Chooses the question form: with an image URL and images enabled in settings, a local image
	 * database gives an image review (type 1), otherwise Wi-Fi gives a URL review (type 2),
	 * otherwise a text review (type 0). Cards without an image URL get text. Any exception yields
	 * null.
	 */
	private CardReview buildReview(CardEntity card) {
		CardReview newReview = null;
		try {
			boolean bookIdImgsets = CacheFiles.hasImagesDb(bookId);
			boolean isWifiConnected = NetUtils.isWifiConnected(JniApi.appcontext);
			if (!TextUtils.isEmpty(card.getImageURL())
					&& AppSettings.getInstance().isShowImage()) {
				if (bookIdImgsets) {
					newReview = buildImageReview(card);
				} else if (isWifiConnected) {
					newReview = buildUrlReview(card);
				} else {
					newReview = buildTextReview(card);
				}
			} else {
				newReview = buildTextReview(card);
			}
		} catch (Exception e) {
			e.printStackTrace();
			newReview = null;
		}
		return newReview;
	}

	/**
	 * Same form choice as buildReview, after resolving the document to its CardEntity; when
	 * loadEntity returns null, the image-URL read throws inside the try and the result is null.
	 */
	private CardReview buildReviewFromDoc(LazyJsonObject doc) {
		CardEntity card = loadEntity(doc);
		CardReview newReview = null;
		try {
			boolean hasImages = CacheFiles.hasImagesDb(bookId);
			boolean isWifiConnected = NetUtils.isWifiConnected(JniApi.appcontext);
			if (!TextUtils.isEmpty(card.getImageURL())
					&& AppSettings.getInstance().isShowImage()) {
				if (hasImages) {
					newReview = buildImageReview(card);
				} else if (isWifiConnected) {
					newReview = buildUrlReview(card);
				} else {
					newReview = buildTextReview(card);
				}
			} else {
				newReview = buildTextReview(card);
			}
		} catch (Exception e) {
			e.printStackTrace();
			newReview = null;
		}
		return newReview;
	}

	/**
	 * Resolves a review document to its CardEntity through entityCache: a missing entry and a
	 * reference already cleared by the garbage collector both lead to a repository lookup, and
	 * null is returned when the repository has no card. The entity gets the document attached and
	 * is cached again under a fresh SoftReference.
	 */
	private CardEntity loadEntity(LazyJsonObject jsonObject) {
		String key;
		CardEntity card;
		try {
			key = CardReviewInfoDocument.getIdFromObject(jsonObject);
			SoftReference boundRef = (SoftReference) entityCache.get(key);
			if (boundRef == null) {
				card = CardRepository.findCard(bookId, key);
				if (card == null) {
					return null;
				}
			} else {
				card = (CardEntity) boundRef.get();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		if (card == null) {
			try {
				card = CardRepository.findCard(bookId, key);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			if (card == null) {
				return null;
			}
		}
		try {
			card.setLazyJsonObject(jsonObject);
			entityCache.put(key, new SoftReference(card));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return card;
	}

	/**
	 * Builds a text question from the card's tiny text plus the tiny texts the repository returns
	 * for optionCount - 1 other cards, shuffled, with the right index found after shuffling. An
	 * empty distractor list makes the result null.
	 */
	public final CardReview buildTextReview(CardEntity card) {
		CardReview newReview = new CardReview();
		newReview.setQuestionCard(card);
		newReview.setReviewType(0);
		ArrayList answers = new ArrayList();
		answers.add(card.getTiny());
		ArrayList distractorIds = new ArrayList();
		ArrayList distractors = CardRepository.loadRandomTinyCards(bookId, card,
				distractorIds, optionCount - 1);
		if (CollectionUtils.isNotEmpty(distractors)) {
			answers.addAll(distractors);
			Collections.shuffle(answers);
			newReview.setTextCandidates(answers);
			newReview.setRightAnswerIndex(answers.indexOf(card.getTiny()));
			newReview.setIdCandidates(distractorIds);
		} else {
			newReview = null;
		}
		return newReview;
	}

	/**
	 * Builds an image question keyed by card uuid, where the value 1 marks the right image and 0 a
	 * distractor. At least optionCount - 1 candidates must remain after ImageCandidateFilter, else
	 * it falls back to a text question.
	 */
	private CardReview buildImageReview(CardEntity card) {
		CardReview newReview = new CardReview();
		newReview.setQuestionCard(card);
		newReview.setReviewType(1);
		HashMap imageAnswers = new HashMap();
		imageAnswers.put(card.getCard_uuid(), 1);
		String cardId = card.getFirstIndexStr();
		List filteredPool = Iterators.from(candidatePool)
				.filterWhere(new ImageCandidateFilter(this, card, cardId))
				.toList();
		if (!CollectionUtils.isNotEmpty(filteredPool)
				|| filteredPool.size() < optionCount - 1) {
			newReview = buildTextReview(card);
			return newReview;
		}
		// Random draws may repeat a uuid; a repeat only overwrites its map entry, so the loop
		// keeps drawing until the map holds optionCount distinct ids.
		while (imageAnswers.size() < optionCount) {
			CardImageCandidate candidate = (CardImageCandidate) filteredPool.get(new Random()
					.nextInt(filteredPool.size()));
			imageAnswers.put(candidate.getUuid(), 0);
			if (imageAnswers.size() >= optionCount) {
				break;
			}
		}
		ArrayList shuffledKeys = new ArrayList(imageAnswers.keySet());
		Collections.shuffle(shuffledKeys);
		newReview.setIdCandidates(shuffledKeys);
		HashMap bitmaps = new HashMap();
		HashMap byteStreams = new HashMap();
		// Bitmaps already in the memory cache go into bitmaps; the other ids are fetched as raw
		// bytes into byteStreams.
		loadCandidateBitmaps(shuffledKeys, bitmaps, byteStreams);
		// Taken after shuffling, so the index matches the order passed to setIdCandidates.
		newReview.setRightAnswerIndex(shuffledKeys.indexOf(card.getCard_uuid()));
		newReview.setBitmapCandidates(bitmaps);
		newReview.setByteMaps(byteStreams);
		return newReview;
	}

	/**
	 * Builds a URL question: like the image form, but each uuid maps to its image URL and the
	 * options are URLs; buildReview uses it when no local image database exists but Wi-Fi is on.
	 */
	private CardReview buildUrlReview(CardEntity card) {
		CardReview newReview = new CardReview();
		newReview.setQuestionCard(card);
		newReview.setReviewType(2);
		HashMap candidateMap = new HashMap();
		candidateMap.put(card.getCard_uuid(), card.getImageURL());
		ArrayList urlToUse = null;
		String cardId = card.getFirstIndexStr();
		List filteredPool = Iterators.from(candidatePool)
				.filterWhere(new ImageCandidateFilterAlt(this, card, cardId))
				.toList();
		if (!CollectionUtils.isNotEmpty(filteredPool)
				|| filteredPool.size() < optionCount - 1) {
			newReview = buildTextReview(card);
			return newReview;
		}
		while (candidateMap.size() < optionCount) {
			CardImageCandidate candidate = (CardImageCandidate) filteredPool.get(new Random()
					.nextInt(filteredPool.size()));
			candidateMap.put(candidate.getUuid(), candidate.getImageUrl());
			if (candidateMap.size() >= optionCount) {
				break;
			}
		}
		ArrayList shuffledKeys = new ArrayList(candidateMap.keySet());
		Collections.shuffle(shuffledKeys);
		// The URLs follow the shuffled ids, so each id stays beside its own image.
		urlToUse = new ArrayList();
		for (Object key : shuffledKeys) {
			urlToUse.add(candidateMap.get(key));
		}
		if (CollectionUtils.isNotEmpty(urlToUse)) {
			newReview.setTextCandidates(urlToUse);
			// The right index is the position of the card's own URL; example: shuffled ids [b, a,
			// c, d] with the card as a give URLs [ub, ua, uc, ud] and index 1.
			newReview.setRightAnswerIndex(urlToUse.indexOf(card.getImageURL()));
			newReview.setIdCandidates(shuffledKeys);
			return newReview;
		}
		return null;
	}

	/**
	 * Loads one unit's cards into unitCards and currentCards. advanceToNextUnit passes updateGold,
	 * which creates the unit's cards and gold before loading and sends a local broadcast with the
	 * new total; setUnit skips that. If loading finds no documents, the cards are created and
	 * loaded again either way.
	 */
	private void initUnitCards(String unitKey, boolean updateGold) {
		entityCache.clear();
		currentCards = new ArrayList();
		// When started, the inherited per-unit answer maps are emptied, the time spent on the last
		// unit is logged and baseTime restarts at now.
		if (started) {
			bookCache.clear();
			unitCache.clear();
			LOG.debug("*********======  initializeNextUnitCards: "
					+ unitKey
					+ " __ last unit use time: "
					+ ((currentTimeWithOffset() - baseTime)
							- ONE_DAY_MILLIS
							* Math.max(0, Math.min(1, dayOffset)))
					/ 1000
					+ "s"
					+ "  __ use step:"
					+ pendingCount
					+ " CurrentTime: "
					+ DATE_FORMAT.format(new Date(currentTimeWithOffset()))
					+ "    *********======");
			baseTime = currentTimeWithOffset();
		}
		// Creates the unit's cards, updates gold and broadcasts the new total with the action
		// "com.altatro.recite_next_unit".
		if (updateGold) {
			ReciteDocumentStore.createCardsForUnit(bookId, unitKey);
			int totalGold = ReciteDocumentStore.updateUnitGold(bookId, unitKey);
			try {
				Intent gain = new Intent("com.altatro.recite_next_unit").putExtra("com.altatro.user_gold", totalGold);
				android.support.v4.content.LocalBroadcastManager.getInstance(JniApi.appcontext)
						.sendBroadcast(gain);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Deduplication may delete database documents, see dedupeByUuid; the reload after creation
		// below is not deduplicated.
		ArrayList allUnitCards = dedupeByUuid(ReciteDocumentStore.loadCardValuesByUnit(unitKey));
		if (!CollectionUtils.isNotEmpty(allUnitCards)) {
			ReciteDocumentStore.createCardsForUnit(bookId, unitKey);
			ReciteDocumentStore.updateUnitGold(bookId, unitKey);
			allUnitCards = ReciteDocumentStore.loadCardValuesByUnit(unitKey);
		}
		unitCards = allUnitCards;
		// Only documents passing NoDueTimeFilter become new cards; with none, the session turns to
		// the book's due documents unless the unit already counts as progressed.
		List cardsToLoad = Iterators.from(allUnitCards).whereRow(new NoDueTimeFilter(this))
				.toList();
		if (!CollectionUtils.isNotEmpty(cardsToLoad)) {
			LOG.debug("init today ,and today new card finish ,so check current unit learn progress");
			if (!isUnitProgressed()) {
				LOG.debug("init today ,and today new card finish , check current unit learn progress false,so try get previous card from CBLite");
				dueDocs = loadDueDocs();
				if (!CollectionUtils.isNotEmpty(dueDocs)) {
					LOG.debug("today review finish and checkCurrentUnitProgress then check review -- try review next day--db lost???-bug???");
				} else {
					LOG.debug("get previous card from CBLite");
					// carriedCards is built before the end time is recomputed here, the reverse of
					// the order nextReview uses.
					loadPreviousCards();
					computeReviewEndTime(true);
				}
			}
			return;
		}
		List finalCardList = Iterators.from(cardsToLoad).mapSource(new CardIdMapper(this))
				.toList();
		ArrayList loadedCards = new ArrayList();
		HashMap loadedCardsPositions = new HashMap();
		// The loop below reads loadedCardsPositions as a map from card uuid to that card's index
		// in loadedCards.
		CardRepository.loadCardsByIds(bookId, finalCardList, loadedCards,
				loadedCardsPositions, 0);
		if (!CollectionUtils.isNotEmpty(loadedCards)) {
			return;
		}
		// Attaches each source document to its loaded entity so the entity carries its review
		// fields; documents whose uuid has no position are skipped.
		for (LazyJsonObject obj : (List<LazyJsonObject>) cardsToLoad) {
			String cardUuid = CardReviewInfoDocument.getIdFromObject(obj);
			if (loadedCardsPositions.containsKey(cardUuid)) {
				CardEntity entity = (CardEntity) loadedCards.get((Integer) loadedCardsPositions
						.get(cardUuid));
				entity.setLazyJsonObject(obj);
				loadedCards.set((Integer) loadedCardsPositions.get(cardUuid), entity);
			}
		}
		currentCards.clear();
		currentCards.addAll(loadedCards);
		loadedCards.clear();
	}

	// Keeps one document per uuid, preferring the copy that carries a source_doc_id
	private static ArrayList dedupeByUuid(ArrayList list) {
		if (CollectionUtils.isNotEmpty(list)) {
			HashMap docMap = new HashMap();
			for (LazyJsonObject obj : (ArrayList<LazyJsonObject>) list) {
				if (obj.containsKey("uuid")) {
					String key = String.valueOf(obj.get("uuid"));
					if (docMap.containsKey(key)) {
						LazyJsonObject existData = (LazyJsonObject) docMap.get(key);
						if (obj.containsKey("source_doc_id")) {
							docMap.put(key, obj);
							try {
								Document doc = LocalDatabaseManager.getInstance()
										.getCouchbaseDatabase().getDocument(key);
								doc.delete();
							} catch (CouchbaseLiteException e) {
								e.printStackTrace();
							}
						} else if (existData.containsKey("source_doc_id")) {
							try {
								Document doc = LocalDatabaseManager.getInstance()
										.getCouchbaseDatabase().getDocument(key);
								doc.delete();
							} catch (CouchbaseLiteException e) {
								e.printStackTrace();
							}
						}
					} else {
						docMap.put(key, obj);
					}
				}
			}
			list = new ArrayList(docMap.values());
		}
		return list;
	}

	/**
	 * The book-wide due documents, deduplicated the same way as a unit's.
	 */
	private ArrayList loadDueDocs() {
		return dedupeByUuid(ReciteDocumentStore.loadCardValuesByBook(bookId));
	}

	/**
	 * True when at least 55% of the unit's documents pass LearnedCardFilter. Example: 20 documents
	 * with 11 passing gives 0.55, true; 10 gives 0.5, false. Units with fewer than five documents
	 * are measured over dueDocs with LearnedCardPredicate instead, and an empty dueDocs gives
	 * false. Each call also clears the inherited bookCache and unitCache when started.
	 */
	private boolean isUnitProgressed() {
		boolean result = true;
		if (started) {
			LOG.debug(" checkCurrentUnitProgress "
					+ "___ unit: "
					+ getInstance().unitId
					+ " __revC: "
					+ bookCache.size()
					+ " _ newC: "
					+ unitCache.size());
			bookCache.clear();
			unitCache.clear();
		}
		if (CollectionUtils.isNotEmpty(unitCards) && unitCards.size() >= 5) {
			List keys = Iterators.from(unitCards).whereRow(new LearnedCardFilter(this)).toList();
			double postUnitCoe = (keys.size() * 1.0) / unitCards.size();
			// Progress is logged only while the inherited dirty flag is set, and the flag is then
			// cleared.
			if (dirty) {
				LOG.debug("checkCurrentUnitProgress unit: " + unitId
						+ " progress: " + postUnitCoe);
				dirty = false;
			}
			if (!CollectionUtils.isNotEmpty(keys) || !(postUnitCoe >= 0.55)) {
				result = false;
			}
		} else if (!CollectionUtils.isNotEmpty(dueDocs)) {
			result = false;
		} else if (!(Iterators.from(dueDocs).whereRow(new LearnedCardPredicate(this)).toList().size() * 1.0
				/ dueDocs.size() >= 0.55)) {
			result = false;
		}
		return result;
	}

	/**
	 * Builds a new list on each call, so references taken earlier keep their old contents.
	 */
	private void loadPreviousCards() {
		carriedCards = new ArrayList();
		List dueCards = Iterators.from(dueDocs).whereRow(new DueBeforeLimitFilter(this))
				.toList();
		if (CollectionUtils.isNotEmpty(dueCards)) {
			carriedCards.addAll(dueCards);
		}
	}

	/**
	 * Only a real change flags needsRefresh, so repeated calls with the same value do not force a
	 * rebuild.
	 */
	public final void setTodayMode(boolean todayMode) {
		if (todayMode != this.todayMode) {
			needsRefresh = true;
		}
		this.todayMode = todayMode;
	}

	private boolean isTodayMode() {
		return todayMode;
	}

	/**
	 * Sets reviewEndTime from the times of dueDocs, never earlier than the day start. The sorted
	 * list comes from DueBeforeNowPredicate and DueTimeTransformer. With 15 or more times it
	 * starts at index 14 and, if that is not after the day start, walks forward to the first later
	 * time, stopping at index 79 or the list's end; example: entries 14 to 19 not after the day
	 * start and 20 after gives entry 20.
	 */
	private void computeReviewEndTime(boolean isTarget) {
		// Each call while started with offsetEnabled moves the inherited dayOffset forward by one.
		if (started && offsetEnabled) {
			dayOffset++;
		}
		long finalTime;
		if (CollectionUtils.isNotEmpty(dueDocs)) {
			List timeList = Iterators.from(dueDocs).whereRow(new DueBeforeNowPredicate(this))
					.mapSource(new DueTimeTransformer(this)).orderBy(new LongCastTransformer(this))
					.toList();
			if (CollectionUtils.isNotEmpty(timeList)) {
				if (timeList.size() >= 15) {
					long time = (Long) timeList.get(14);
					if (time <= todayStartWithOffset()) {
						int i = 15;
						while (time <= todayStartWithOffset() && i < MAX_REVIEW_WINDOW
								&& i < timeList.size()) {
							time = (Long) timeList.get(i);
							i++;
						}
						time = (Long) timeList.get(i - 1);
					}
					// If more than 80 documents pass DueBeforeTimePredicate for that time, the
					// cutoff is tightened to the 80th time, index 79, of a second filtered and
					// sorted list.
					if (Iterators.from(dueDocs).whereRow(new DueBeforeTimePredicate(this, time)).rowCount() > MAX_REVIEW_WINDOW) {
						finalTime = (Long) Iterators.from(dueDocs)
								.whereRow(new DueBeforeTimeRangePredicate(this, time))
								.mapSource(new DueTimeFallbackTransformer(this))
								.orderBy(new LongIdentityTransformer(this)).toList().get(MAX_REVIEW_WINDOW - 1);
						if (started) {
							LOG.debug("getReviewEndTime finalTimeNew: "
									+ Iterators.from(dueDocs).whereRow(new DueBeforeTimeCutoffPredicate(this, finalTime))
											.rowCount());
						}
					} else {
						finalTime = time;
					}
					if (started) {
						LOG.debug("getReviewEndTime: "
								+ Iterators.from(dueDocs).whereRow(new DueBeforeTimeLimitPredicate(this, time))
										.rowCount());
					}
				} else if (timeList.size() > 2) {
					int advance = timeList.size() - 1;
					while (((Long) timeList.get(advance)
							- todayStartWithOffset()) >= 181440000L) {
						advance--;
						if (advance <= 0) {
							break;
						}
					}
					if (advance >= 0) {
						finalTime = Math.max((Long) timeList.get(advance),
								todayStartWithOffset());
					} else {
						finalTime = Math.max((Long) timeList.get(timeList.size() - 1),
								todayStartWithOffset());
					}
				} else {
					List timeListAll = Iterators.from(dueDocs)
							.filterWhere(new DueAfterLastFilter(this, timeList))
							.mapSource(new DueTimeMapper(this)).orderBy(new LongValueMapper(this))
							.toList();
					if (CollectionUtils.isNotEmpty(timeListAll)) {
						int idx = 5;
						if (timeListAll.size() <= 20) {
							if (timeList.size() > 10) {
								idx = 4;
							} else {
								idx = 0;
							}
						}
						finalTime = Math.max((Long) timeListAll.get(idx),
								todayStartWithOffset());
					} else {
						finalTime = Math.max((Long) timeList.get(timeList.size() - 1),
								todayStartWithOffset());
					}
				}
			} else if (isTarget) {
				timeList = Iterators.from(dueDocs).mapSource(new DueTimeOrDefaultTransformer(this))
						.orderBy(new LongValueTransformer(this)).toList();
				if (CollectionUtils.isNotEmpty(timeList)) {
					int idx = 5;
					if (timeList.size() >= 30) {
						idx = 14;
					} else if (timeList.size() <= 20) {
						if (timeList.size() > 10) {
							idx = 4;
						} else {
							idx = 0;
						}
					}
					finalTime = Math.max((Long) timeList.get(idx), todayStartWithOffset());
				} else {
					finalTime = todayStartWithOffset();
				}
			} else {
				finalTime = todayStartWithOffset();
			}
		} else {
			finalTime = todayStartWithOffset();
		}
		reviewEndTime = finalTime;
		LOG.debug("today: "
				+ DATE_FORMAT.format(new Date(currentTimeWithOffset()))
				+ " reviewEndTime: "
				+ DATE_FORMAT.format(new Date(reviewEndTime))
				+ " today end time: "
				+ DATE_FORMAT.format(new Date(todayStartWithOffset()))
				+ " today best time: "
				+ DATE_FORMAT.format(new Date(getBestReviewTime()))
				+ " " + "getCurrentTotalReviewCardsInMemoryCount: " + countDueCards());
	}

	/**
	 * Runs the same selection as computeReviewEndTime and returns the time instead of storing it;
	 * it neither changes reviewEndTime nor advances dayOffset.
	 */
	private long computeReviewTime(boolean isTarget) {
		if (CollectionUtils.isNotEmpty(dueDocs)) {
			List timeList = Iterators.from(dueDocs).whereRow(new DueBeforeNowPredicate(this))
					.mapSource(new DueTimeTransformer(this)).orderBy(new LongCastTransformer(this))
					.toList();
			if (CollectionUtils.isNotEmpty(timeList)) {
				if (timeList.size() >= 15) {
					long finalTime;
					long time = (Long) timeList.get(14);
					if (time <= todayStartWithOffset()) {
						int i = 15;
						while (time <= todayStartWithOffset() && i < MAX_REVIEW_WINDOW
								&& i < timeList.size()) {
							time = (Long) timeList.get(i);
							i++;
						}
						time = (Long) timeList.get(i - 1);
					}
					if (Iterators.from(dueDocs).whereRow(new DueBeforeTimePredicate(this, time)).rowCount() > MAX_REVIEW_WINDOW) {
						finalTime = (Long) Iterators.from(dueDocs)
								.whereRow(new DueBeforeTimeRangePredicate(this, time))
								.mapSource(new DueTimeFallbackTransformer(this))
								.orderBy(new LongIdentityTransformer(this)).toList().get(MAX_REVIEW_WINDOW - 1);
						if (started) {
							LOG.debug("getReviewEndTime finalTimeNew: "
									+ Iterators.from(dueDocs).whereRow(new DueBeforeTimeCutoffPredicate(this, finalTime))
											.rowCount());
						}
					} else {
						finalTime = time;
					}
					if (started) {
						LOG.debug("getReviewEndTime: "
								+ Iterators.from(dueDocs).whereRow(new DueBeforeTimeLimitPredicate(this, time))
										.rowCount());
					}
					return finalTime;
				}
				if (timeList.size() > 2) {
					int advance = timeList.size() - 1;
					while (((Long) timeList.get(advance)
							- todayStartWithOffset()) >= 181440000L) {
						advance--;
						if (advance <= 0) {
							break;
						}
					}
					if (advance >= 0) {
						return Math.max((Long) timeList.get(advance),
								todayStartWithOffset());
					}
				} else {
					List timeListAll = Iterators.from(dueDocs)
							.filterWhere(new DueAfterLastFilter(this, timeList))
							.mapSource(new DueTimeMapper(this)).orderBy(new LongValueMapper(this))
							.toList();
					if (CollectionUtils.isNotEmpty(timeListAll)) {
						int idx = 5;
						if (timeListAll.size() <= 20) {
							if (timeList.size() > 10) {
								idx = 4;
							} else {
								idx = 0;
							}
						}
						return Math.max((Long) timeListAll.get(idx),
								todayStartWithOffset());
					}
				}
				return Math.max((Long) timeList.get(timeList.size() - 1),
						todayStartWithOffset());
			}
			if (!isTarget) {
				return todayStartWithOffset();
			}
			timeList = Iterators.from(dueDocs).mapSource(new DueTimeOrDefaultTransformer(this))
					.orderBy(new LongValueTransformer(this)).toList();
			if (CollectionUtils.isNotEmpty(timeList)) {
				int idx = 5;
				if (timeList.size() >= 30) {
					idx = 14;
				} else {
					if (timeList.size() <= 20) {
						if (timeList.size() > 10) {
							idx = 4;
						} else {
							idx = 0;
						}
					}
				}
				return Math.max((Long) timeList.get(idx), todayStartWithOffset());
			}
		}
		long finalTime = todayStartWithOffset();
		return finalTime;
	}

	/**
	 * Records one answer. It loads or creates the card's review document, writes a log entry,
	 * steps status and level with the answer, lowers the ease factor, sets the next due time and
	 * saves, then patches unitCards and dueDocs with the new document. correctnessSure resets the
	 * card to level 0, status 1 instead of stepping. Failures are logged; the final re-caching
	 * runs either way.
	 */
	public final void answerCard(CardEntity card, boolean isRight,
			boolean correctnessSure) {
		try {
			// Cards without a uuid are ignored entirely, before any tally or lookup.
			if (TextUtils.isEmpty(card.getCard_uuid())) {
				return;
			}
			if (started) {
				LOG.debug("answerCard card id is : " + card.getCard_uuid()
						+ " word: " + card.getWord() + " right? "
						+ isRight + " isNew? " + correctnessSure);
				// Cards that already have review info with a positive custom due time are tallied
				// in bookCache, the rest in unitCache.
				if (card.hasInfo() && card.getCustomDueTime() > 0l) {
					bookCache.put(card.getCard_uuid(), String.valueOf(isRight));
				} else {
					unitCache.put(card.getCard_uuid(), String.valueOf(isRight));
				}
			}
			// Lookup order: the document at the WORD cache key; then one stored under the bare
			// uuid, which is copied to the WORD key with the current owner, the new id, no _rev
			// and source_doc_id set to that key; if neither exists, a new document is made at the
			// WORD key.
			CardReviewInfoDocument reviewInfo = card.getReviewInfo();
			if (reviewInfo == null) {
				try {
					String docId = CacheFiles.buildCacheKey(DocumentType.WORD,
							card.getCard_uuid());
					Document doc = LocalDatabaseManager.getInstance().getCouchbaseDatabase()
							.getExistingDocument(docId);
					boolean needsCopy = false;
					if (doc != null) {
						needsCopy = false;
					} else {
						doc = LocalDatabaseManager.getInstance()
								.getCouchbaseDatabase()
								.getExistingDocument(card.getCard_uuid());
						needsCopy = doc != null;
					}
					if (doc == null) {
						doc = LocalDatabaseManager.getInstance()
								.getCouchbaseDatabase()
								.getDocument(docId);
					}
					if (needsCopy) {
						Document oldDoc = doc;
						doc = LocalDatabaseManager.getInstance()
								.getCouchbaseDatabase()
								.getDocument(docId);
						UnsavedRevision newDocRev = doc.createRevision();
						Map oldProperties = oldDoc.getProperties();
						Map itemProperties = new HashMap();
						itemProperties.putAll(oldProperties);
						itemProperties.put("owner", AppSettings.getUserId());
						itemProperties.put("_id", docId);
						itemProperties.remove("_rev");
						itemProperties.put("source_doc_id", docId);
						newDocRev.setProperties(itemProperties);
						newDocRev.save();
					}
					reviewInfo = CardReviewInfoDocument.fromDocument(doc);
					card.setReviewInfo(reviewInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Without review info nothing is logged or saved.
			if (reviewInfo == null) {
				return;
			}
			int dueListPosition = -1;
			// While new cards remain, the card is dropped from currentCards; otherwise its dueDocs
			// index is noted (or -1) so the updated document can replace it in place later.
			if (CollectionUtils.isNotEmpty(currentCards)) {
				try {
					removeFromReviewQueue(card);
					currentCards.remove(card);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				dueListPosition = dueDocs.indexOf(card.getLazyJsonObject());
			}
			try {
				String principal = AppSettings.getUserId();
				// The log takes status and level from before this answer changes them, with
				// getBestReviewTime as the recite time.
				reviewInfo.setLastDueTime(getBestReviewTime());
				String docId = CacheFiles.buildCacheKey(DocumentType.LOG,
						card.getCard_uuid());
				Document existDoc = LocalDatabaseManager.getInstance().getCouchbaseDatabase()
						.getDocument(docId);
				CardReviewLogDocument logDoc = CardReviewLogDocument.fromDocument(existDoc);
				logDoc.setDocId(docId);
				logDoc.setCardUUID(card.getCard_uuid());
				logDoc.setBookId(card.getBook_id());
				logDoc.setUnit(card.getUnit());
				logDoc.setReciteTime(getBestReviewTime());
				logDoc.setStatus(reviewInfo.getStatus());
				logDoc.setLevel(reviewInfo.getLevel());
				logDoc.setAnswerRsult(isRight ? 1 : 0);
				logDoc.setOwner(principal);
				logDoc.save(LocalDatabaseManager.getInstance().getCouchbaseDatabase());
			} catch (CouchbaseLiteException e) {
				e.printStackTrace();
			}
			if (progressTracker != null) {
				progressTracker.record(isRight);
			}
			// Without correctnessSure, status and level step up on a right answer and down on a
			// wrong one, clamped to 0..2 and 0..5; example: status 2 and level 5 answered right
			// stay 2 and 5.
			if (correctnessSure) {
				reviewInfo.setLevel(0);
				reviewInfo.setStatus(1);
			} else {
				int stat = reviewInfo.getStatus();
				int lev = reviewInfo.getLevel();
				if (isRight) {
					stat++;
				} else {
					stat--;
				}
				if (isRight) {
					lev++;
				} else {
					lev--;
				}
				lev = Math.max(0, Math.min(lev, 5));
				stat = Math.max(0, Math.min(stat, 2));
				reviewInfo.setLevel(lev);
				reviewInfo.setStatus(stat);
			}
			// Quality is 1 for right and 0 for wrong, so every answer lowers the factor: right by
			// 0.54, wrong by 0.8. Example: 2.5 becomes 1.96 after a right answer and 1.7 after a
			// wrong one, and the floor of 1.3 stops further drops.
			int currentQuality = isRight ? 1 : 0;
			reviewInfo.setLastEaseFactor(reviewInfo.getEaseFactor());
			// SM-2 style ease factor update, never below 1.3
			double newEaseFactor = 0.1 - ((5 - currentQuality) * 0.02 + 0.08)
					* (5 - currentQuality) + reviewInfo.getLastEaseFactor();
			newEaseFactor = Math.max(1.3, newEaseFactor);
			reviewInfo.setEaseFactor((float) newEaseFactor);
			reviewInfo.setLastDueTime(getBestReviewTime());
			// Intervals by level, counted from the last due time just set: 0 or 1 one day, 2 three
			// days, 3 one week, 4 and 5 a week times the ease factor.
			if (isRight && !correctnessSure) {
				if (card.getReviewInfo().getLevel() <= 1) {
					reviewInfo.setDueTime(reviewInfo.getLastDueTime() + ONE_DAY_MILLIS);
				} else if (card.getReviewInfo().getLevel() == 2) {
					reviewInfo.setDueTime(reviewInfo.getLastDueTime() + THREE_DAYS_MILLIS);
				} else if (card.getReviewInfo().getLevel() == 3) {
					reviewInfo.setDueTime(reviewInfo.getLastDueTime() + ONE_WEEK_MILLIS);
				} else {
					// Level 4 and 5: a week stretched by the ease factor
					reviewInfo.setDueTime(reviewInfo.getLastDueTime()
							+ (long) (ONE_WEEK_MILLIS * reviewInfo.getEaseFactor()));
				}
				if (started) {
					LOG.debug("answerCard card answer finish: next dueTime: right  "
							+ DATE_FORMAT.format(reviewInfo.getDueTime())
							+ " card.getReviewInfo().getLevel() : "
							+ card.getReviewInfo().getLevel());
				}
			} else {
				// Wrong answers, and right ones given with correctnessSure, come back soon:
				// 1200000 ms after the last due time when right, 600000 ms when wrong.
				reviewInfo.setDueTime(reviewInfo.getLastDueTime()
						+ (isRight ? 1200000L : 600000L));
				if (started) {
					LOG.debug("answerCard card answer finish: next dueTime: false "
							+ DATE_FORMAT.format(reviewInfo.getDueTime())
							+ " last dueTime: "
							+ DATE_FORMAT.format(reviewInfo.getLastDueTime())
							+ " today : "
							+ DATE_FORMAT.format(currentTimeWithOffset())
							+ " revTime: "
							+ DATE_FORMAT.format(reviewEndTime));
				}
			}
			try {
				ReciteDocumentStore.saveCardReviewInfo(reviewInfo);
			} catch (Exception e) {
				e.printStackTrace();
			}
			card.setReviewInfo(reviewInfo);
			// The saved properties are serialized back into a LazyJsonObject so the in-memory
			// lists carry the new values.
			LazyJsonObject json = new LazyJsonObject(gson.toJson(
							card.getReviewInfo().getProperties())
							.getBytes());
			card.setLazyJsonObject(json);
			if (CollectionUtils.isNotEmpty(unitCards)) {
				// Replaces the last matching document with the new one, keeping unitCards' size so
				// isUnitProgressed counts the updated state.
				for (int i = unitCards.size() - 1; i >= 0; i--) {
					try {
						LazyJsonObject jsonObject = (LazyJsonObject) unitCards.get(i);
						if (CardReviewInfoDocument.getIdFromObject(jsonObject)
								.equals(card.getCard_uuid())) {
							unitCards.set(i, json);
							removeFromReviewQueue(card);
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Replacing by the remembered index keeps the other dueDocs positions valid.
			if (dueListPosition != -1) {
				try {
					if (CollectionUtils.isNotEmpty(dueDocs)) {
						dueDocs.set(dueListPosition, json);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				removeFromReviewQueue(card);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even after a failure above: the review info is dropped from the entity and the
		// entity is cached again, so the next loadEntity call finds it in entityCache.
		card.setReviewInfo(null);
		entityCache.put(card.getCard_uuid(), new SoftReference(card));
		if (started) {
			LOG.debug("answerCard card answer finish: next dueTime: "
					+ DATE_FORMAT.format(card.getCustomDueTime()));
		}
	}

	/**
	 * Marks a card as known without asking: it is removed from unitCards, unlike answerCard which
	 * replaces it, logged as a right answer at status 2, level 5, and scheduled 100 weeks after
	 * the best review time. The review document is found or copied as in answerCard.
	 */
	public final void markCardKnown(CardEntity card) {
		try {
			if (TextUtils.isEmpty(card.getCard_uuid())) {
				return;
			}
			CardReviewInfoDocument reviewInfo = card.getReviewInfo();
			if (reviewInfo == null) {
				try {
					String docId = CacheFiles.buildCacheKey(DocumentType.WORD,
							card.getCard_uuid());
					Document doc = LocalDatabaseManager.getInstance().getCouchbaseDatabase()
							.getExistingDocument(docId);
					boolean needsCopy = false;
					if (doc != null) {
						needsCopy = false;
					} else {
						doc = LocalDatabaseManager.getInstance()
								.getCouchbaseDatabase()
								.getExistingDocument(card.getCard_uuid());
						needsCopy = doc != null;
					}
					if (doc == null) {
						doc = LocalDatabaseManager.getInstance()
								.getCouchbaseDatabase()
								.getDocument(docId);
					}
					if (needsCopy) {
						Document oldDoc = doc;
						doc = LocalDatabaseManager.getInstance()
								.getCouchbaseDatabase()
								.getDocument(docId);
						UnsavedRevision newDocRev = doc.createRevision();
						Map oldProperties = oldDoc.getProperties();
						Map itemProperties = new HashMap();
						itemProperties.putAll(oldProperties);
						itemProperties.put("owner", AppSettings.getUserId());
						itemProperties.put("_id", docId);
						itemProperties.remove("_rev");
						itemProperties.put("source_doc_id", docId);
						newDocRev.setProperties(itemProperties);
						newDocRev.save();
					}
					reviewInfo = CardReviewInfoDocument.fromDocument(doc);
					card.setReviewInfo(reviewInfo);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (reviewInfo == null) {
				return;
			}
			// Removing the document shrinks unitCards, so the card no longer counts in
			// isUnitProgressed's ratio.
			if (CollectionUtils.isNotEmpty(unitCards)) {
				for (int i = unitCards.size() - 1; i >= 0; i--) {
					LazyJsonObject jsonObject = (LazyJsonObject) unitCards.get(i);
					if (CardReviewInfoDocument.getIdFromObject(jsonObject)
							.equals(card.getCard_uuid())) {
						unitCards.remove(i);
						break;
					}
				}
			}
			int dueListPosition = -1;
			if (CollectionUtils.isNotEmpty(currentCards)) {
				try {
					removeFromReviewQueue(card);
					currentCards.remove(card);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				dueListPosition = dueDocs.indexOf(card.getLazyJsonObject());
			}
			try {
				String principal = AppSettings.getUserId();
				reviewInfo.setLastDueTime(getBestReviewTime());
				String docId = CacheFiles.buildCacheKey(DocumentType.LOG,
						card.getCard_uuid());
				Document existDoc = LocalDatabaseManager.getInstance().getCouchbaseDatabase()
						.getDocument(docId);
				CardReviewLogDocument logDoc = CardReviewLogDocument.fromDocument(existDoc);
				logDoc.setDocId(docId);
				logDoc.setCardUUID(card.getCard_uuid());
				logDoc.setBookId(card.getBook_id());
				logDoc.setUnit(card.getUnit());
				logDoc.setReciteTime(getBestReviewTime());
				logDoc.setAnswerRsult(1);
				logDoc.setStatus(2);
				logDoc.setLevel(5);
				logDoc.setOwner(principal);
				logDoc.save(LocalDatabaseManager.getInstance().getCouchbaseDatabase());
			} catch (CouchbaseLiteException e) {
				e.printStackTrace();
			}
			if (progressTracker != null) {
				progressTracker.record(true);
			}
			reviewInfo.setLevel(5);
			reviewInfo.setStatus(2);
			reviewInfo.setLastDueTime(getBestReviewTime());
			reviewInfo.setDueTime(getBestReviewTime() + ONE_WEEK_MILLIS * 100l);
			card.setReviewInfo(reviewInfo);
			LazyJsonObject json = new LazyJsonObject(gson.toJson(
							card.getReviewInfo().getProperties())
							.getBytes());
			card.setLazyJsonObject(json);
			if (dueListPosition != -1) {
				try {
					if (CollectionUtils.isNotEmpty(dueDocs)) {
						dueDocs.set(dueListPosition, json);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				removeFromReviewQueue(card);
			}
			// Saved inside the outer try, so a failure here is only logged.
			ReciteDocumentStore.saveCardReviewInfo(reviewInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		card.setReviewInfo(null);
		entityCache.put(card.getCard_uuid(), new SoftReference(card));
	}

	/**
	 * Clears the whole queue, not just its head, when the head question is about this card; any
	 * exception, such as a head without a question card, is logged and ignored.
	 */
	private void removeFromReviewQueue(CardEntity card) {
		try {
			if (CollectionUtils.isNotEmpty(reviewQueue)
					&& reviewQueue.get(0) != null) {
				CardReview currentReview = (CardReview) reviewQueue.get(0);
				if (currentReview.getQuestionCard().getCard_uuid()
						.equals(card.getCard_uuid())) {
					reviewQueue.clear();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Same day as the review end time: now; otherwise a moment before the later of the two
	private long getBestReviewTime() {
		Date dt = new Date(currentTimeWithOffset());
		Date rt = new Date(reviewEndTime);
		Calendar date = Calendar.getInstance();
		Calendar reviewDate = Calendar.getInstance();
		date.setTime(dt);
		reviewDate.setTime(rt);
		boolean sameDay = date.get(Calendar.YEAR) == reviewDate.get(Calendar.YEAR)
				&& date.get(Calendar.DAY_OF_YEAR) == reviewDate.get(Calendar.DAY_OF_YEAR);
		if (sameDay) {
			return currentTimeWithOffset();
		}
		return Math.max(currentTimeWithOffset(), reviewEndTime) - 1500000L;
	}

	public final int getCurrentCardCount() {
		if (!CollectionUtils.isNotEmpty(currentCards)) {
			return 0;
		}
		return currentCards.size();
	}

	private int getUnitCardCount() {
		if (!CollectionUtils.isNotEmpty(unitCards)) {
			return 0;
		}
		return unitCards.size();
	}

	/**
	 * Unit documents minus remaining new cards; example: 20 in the unit with 12 left gives 8.
	 */
	private int getAnsweredCount() {
		int unitSize = !CollectionUtils.isNotEmpty(unitCards) ? 0 : unitCards.size();
		int currentSize = getCurrentCardCount();
		return unitSize - currentSize;
	}

	private int getCarriedCount() {
		if (!CollectionUtils.isNotEmpty(carriedCards)) {
			return 0;
		}
		return carriedCards.size();
	}

	/**
	 * Counts the dueDocs that pickRandomDueReview could draw from; 0 when dueDocs is empty.
	 */
	public final int countDueCards() {
		return !CollectionUtils.isNotEmpty(dueDocs) ? 0 : Iterators.from(dueDocs)
				.whereRow(new DueCandidateFilter(this)).rowCount();
	}

	/**
	 * Splits the option ids between the memory cache and the image database: each id becomes a
	 * cache key through imageKeys, a live cached bitmap goes into bitmaps, and ids that miss or
	 * hold a recycled bitmap are loaded together as bytes into byteStreams.
	 */
	private void loadCandidateBitmaps(ArrayList targetList,
			HashMap bitmaps, HashMap byteStreams) {
		ArrayList failedImages = new ArrayList();
		if (CollectionUtils.isNotEmpty(targetList)) {
			for (String currentImage : (ArrayList<String>) targetList) {
				Bitmap cached = (Bitmap) ImageLoader.getInstance().getMemoryCache()
						.get((String) imageKeys.get(currentImage));
				if (cached != null && !cached.isRecycled()) {
					bitmaps.put(currentImage, cached);
				} else {
					failedImages.add(currentImage);
				}
			}
			if (CollectionUtils.isNotEmpty(failedImages)) {
				CardRepository.loadImageBlobs(bookId, failedImages, byteStreams);
			}
		}
	}

	/**
	 * Reads one image blob for the uuid, decodes it and stores it in the memory cache under its
	 * imageKeys key, so a later loadCandidateBitmaps call finds it there. Returns null when no
	 * bytes come back.
	 */
	public final Bitmap loadBitmap(String localUUid) {
		Bitmap imgBitmap = null;
		ArrayList targetList = new ArrayList();
		targetList.add(localUUid);
		HashMap byteStreams = new HashMap();
		CardRepository.loadImageBlobs(bookId, targetList, byteStreams);
		if (MapUtils.isNotEmpty(byteStreams)) {
			byte[] bytes = (byte[]) byteStreams.get(localUUid);
			ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
			imgBitmap = BitmapFactory.decodeStream(bais);
			ImageLoader.getInstance().getMemoryCache()
					.put((String) imageKeys.get(localUUid), imgBitmap);
		}
		return imgBitmap;
	}

	/**
	 * Takes the first memory-cache bitmap stored for this URI at any size; a recycled bitmap or a
	 * lookup error gives null.
	 */
	public static Bitmap loadCachedBitmap(String imageUrl) {
		Bitmap cachedBitmap = null;
		try {
			List<Bitmap> bitLists = com.nostra13.universalimageloader.utils.MemoryCacheUtils.findCachedBitmapsForImageUri(imageUrl, ImageLoader.getInstance()
					.getMemoryCache());
			if (CollectionUtils.isNotEmpty(bitLists)) {
				cachedBitmap = (Bitmap) bitLists.get(0);
			} else {
				cachedBitmap = null;
			}
			if (cachedBitmap != null && cachedBitmap.isRecycled()) {
				cachedBitmap = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cachedBitmap;
	}

	/**
	 * Maps the document key through imageKeys before searching by URI.
	 */
	public static Bitmap loadBitmapByKey(String docKey) {
		Bitmap cachedBitmap = null;
		try {
			cachedBitmap = loadCachedBitmap((String) imageKeys.get(docKey));
			if (cachedBitmap != null && cachedBitmap.isRecycled()) {
				cachedBitmap = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cachedBitmap;
	}

	/**
	 * The key joins the id with the bitmap's width and height, the form the library's URI lookup
	 * in loadCachedBitmap matches.
	 */
	public static void cacheBitmap(String imgId, Bitmap bitmap) {
		try {
			String imageUrl = imgId;
			com.nostra13.universalimageloader.core.assist.ImageSize dimension = new com.nostra13.universalimageloader.core.assist.ImageSize(bitmap.getWidth(),
					bitmap.getHeight());
			String memCacheKey = com.nostra13.universalimageloader.utils.MemoryCacheUtils.generateKey(imageUrl, dimension);
			ImageLoader.getInstance().getMemoryCache()
					.put(memCacheKey, bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same as cacheBitmap, but the id is first mapped through imageKeys.
	 */
	public static void cacheBitmapByKey(String docKey, Bitmap bitmap) {
		try {
			String imageUrl = (String) imageKeys.get(docKey);
			com.nostra13.universalimageloader.core.assist.ImageSize dimension = new com.nostra13.universalimageloader.core.assist.ImageSize(bitmap.getWidth(),
					bitmap.getHeight());
			String memCacheKey = com.nostra13.universalimageloader.utils.MemoryCacheUtils.generateKey(imageUrl, dimension);
			ImageLoader.getInstance().getMemoryCache()
					.put(memCacheKey, bitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void clearBitmapCache() {
		ImageLoader.getInstance().getMemoryCache().clear();
	}

	/**
	 * Returns a disk-cache file path for the card's image, first writing a memory-cached bitmap to
	 * disk when the file is missing. Null for cards without an image URL or when any step throws.
	 */
	public static String getImageFilePath(CardEntity card) {
		String filePath = null;
		try {
			String imageUrl = card.getImageURL();
			if (!TextUtils.isEmpty(imageUrl)) {
				File file = com.nostra13.universalimageloader.utils.DiskCacheUtils.findInCache(imageUrl, ImageLoader.getInstance()
						.getDiskCache());
				if (file != null && file.exists()) {
					filePath = file.getPath();
				} else {
					Bitmap bitmap = loadCachedBitmap(card.getImageURL());
					if (bitmap != null) {
						try {
							ImageLoader.getInstance().getDiskCache()
									.save(card.getImageURL(), bitmap);
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					filePath = ImageLoader.getInstance().getDiskCache()
							.get(card.getImageURL()).getPath();
				}
			}
		} catch (Exception e) {
			filePath = null;
		}
		return filePath;
	}

	/**
	 * Loads the next page whenever the stack runs dry. Its reviews, like every later one, keep the
	 * four answer options.
	 */
	public final CardReview nextCandidateReview() {
		// Each refill reads the next page and advances page, so pages are consumed in order.
		if (candidateStack.size() == 0) {
			optionCount = 4;
			candidateStack = CardRepository.loadCardStack(bookId, page);
			page++;
		}
		if (candidateStack.size() > 0) {
			CardEntity card = (CardEntity) candidateStack.pop();
			CardReview newReview = buildReview(card);
			return newReview;
		}
		return null;
	}

	/**
	 * Uses the current page, then moves it by one: previous steps back, otherwise forward;
	 * example: with page 3 both calls load page 3, leaving page 2 or 4.
	 */
	public final List pageCandidates(boolean previous) {
		return CardRepository.loadCardList(bookId,
				previous ? page-- : page++);
	}

	public final void setPage(int value) {
		page = value;
	}

	/**
	 * Stores the page before the current one, floored at 0, as the last learned page; page itself
	 * is unchanged.
	 */
	public final void rewindPage() {
		AppSettings.getInstance().setLastLearnBookPage(Math.max(0, page - 1));
	}

	public final int getPage() {
		return page;
	}

	/**
	 * Pages of 20 words, plus one: 40 words give 3 pages, 39 give 2.
	 */
	public final int getPageCount() {
		int size = CardRepository.countWords(bookId);
		return (size / 20 + 1);
	}

	/**
	 * Also forgets currentReview, so the next getCurrentReview with an empty queue waits on a
	 * background build.
	 */
	public final void clearReviewQueue() {
		try {
			if (CollectionUtils.isNotEmpty(reviewQueue)) {
				reviewQueue.clear();
			}
			currentReview = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
