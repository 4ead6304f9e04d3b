/*
 * Gives a Source its query operations on top of one cursor: every operation reads self(), which a
 * wrapping view redirects through getSource(). toList, count, filterWhere, reverseSource, the
 * sorts and the groupings walk the whole source and copy it into lists at once; takeWhile,
 * dropWhile, limitTo, skipTo and castTo return sources that open a fresh, wrapped cursor of self()
 * each time they are iterated; mapSource and mapIndexed hand self() to wrapper classes. A subclass
 * must override at least one of cursor(), get() and openCursor(), or the three call one another
 * until the stack overflows.
 */
package net.valtato.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import net.valtato.impl.attr.Attribute;
import net.valtato.impl.function.Aggregator;
import net.valtato.impl.function.BigDecimalFunction;
import net.valtato.impl.function.DecimalFunction;
import net.valtato.impl.function.DoubleBoxedFunction;
import net.valtato.impl.function.DoubleFunction;
import net.valtato.impl.function.Equivalence;
import net.valtato.impl.function.FloatBoxedFunction;
import net.valtato.impl.function.FloatFunction;
import net.valtato.impl.function.Function;
import net.valtato.impl.function.IndexedFunction;
import net.valtato.impl.function.IntFunction;
import net.valtato.impl.function.IntegerFunction;
import net.valtato.impl.function.LongBoxedFunction;
import net.valtato.impl.function.LongFunction;
import net.valtato.impl.function.Predicate;
import net.valtato.impl.function.RowFunction;

/**
 * Base of every Source: the query operations, read from self(). A subclass supplies its cursor
 * through cursor(), get() or openCursor(), which stand for one operation and default to one
 * another. Operations this library does not carry out throw {@link Exceptions#unsupported()}.
 */
public abstract class BaseNode implements Source {

    /**
     * The source the operations read; a wrapping view returns what it wraps.
     */
    protected Source getSource() {
        // Returning this makes self() the node itself; an override redirects every operation
        // below, since they all read self() rather than this.
        return this;
    }

    protected Source self() {
        return getSource();
    }

    /**
     * cursor(), get() and openCursor() default in a ring (cursor to get to openCursor to cursor),
     * so a subclass overrides whichever one it supplies and the other two reach it.
     */
    @Override
    public RowCursor cursor() {
        return get();
    }

    @Override
    public RowCursor get() {
        return openCursor();
    }

    @Override
    public RowCursor openCursor() {
        return cursor();
    }

    @Override
    public Iterator iterator() {
        // Opens a fresh cursor on each call, so two loops over the node never share a cursor.
        return Iterators.fromCursor(cursor());
    }

    @Override
    public Source toSource() {
        // Returns this node, not self(), even when getSource() is overridden.
        return this;
    }

    @Override
    public Queryable asQueryable() {
        // Wraps self() in a new PropertyAccessor on each call; the first two arguments are fixed
        // as null and Object.class.
        return new PropertyAccessor(null, Object.class, self());
    }

    @Override
    public List toList() {
        // Copies eagerly: the whole source is iterated once, in cursor order, on each call.
        List list = new ArrayList();
        // For a node that is its own source, the for-each calls iterator(), which opens a new
        // cursor.
        for (Object item : self()) {
            list.add(item);
        }
        return list;
    }

    @Override
    public long count() {
        // count() and rowCount() both walk and copy the whole source through toList(); an empty
        // source gives 0.
        return rowCount();
    }

    @Override
    public int rowCount() {
        return toList().size();
    }

    /**
     * The predicate gets each element with its position, a boxed Integer from 0.
     */
    @Override
    public Source filterWhere(Predicate predicate) {
        List result = new ArrayList();
        // The index counts every element seen, kept or not: for a, b, c and a predicate that keeps
        // even indexes, 0 and 2 pass and the result is a, c.
        int index = 0;
        for (Object item : self()) {
            if (predicate.test(item, index++)) {
                result.add(item);
            }
        }
        // The kept elements are fixed when filterWhere returns; iterating the result does not test
        // them again.
        return Iterators.from(result);
    }

    @Override
    public Source whereRow(final RowFunction predicate) {
        // Drops the index and asks the RowFunction about the element alone; eager like
        // filterWhere.
        return filterWhere((item, index) -> predicate.test(item));
    }

    @Override
    public Source mapSource(Function f) {
        // Hands self() and f to MappedIterable; nothing is applied here.
        return new MappedIterable(self(), f);
    }

    @Override
    public Source mapIndexed(IndexedFunction f) {
        // Like mapSource, builds nothing here; IndexedMappedIterable gets self() and the
        // IndexedFunction.
        return new IndexedMappedIterable(self(), f);
    }

    @Override
    public Source takeWhile(Predicate f) {
        // Lazy: each iteration of the result wraps a new cursor of self() in a TakeWhileCursor.
        return wrap(cursor -> new TakeWhileCursor(cursor, f));
    }

    @Override
    public Source dropWhile(Predicate f) {
        // Wraps with TakeUntilCursor, built from the same predicate, in the same lazy way.
        return wrap(cursor -> new TakeUntilCursor(cursor, f));
    }

    @Override
    public Source limitTo(int count) {
        // limitTo and skipTo pass the same kind of test, a LessThanPredicate over count, to
        // takeWhile and dropWhile.
        return takeWhile(new LessThanPredicate(count));
    }

    @Override
    public Source skipTo(int count) {
        return dropWhile(new LessThanPredicate(count));
    }

    @Override
    public Source castTo(Class c) {
        // Lazy as well; a CastingCursor with the target class is built for each iteration.
        return wrap(cursor -> new CastingCursor(cursor, c));
    }

    @Override
    public Source reverseSource() {
        // Copies the source first, so reversing costs a full pass and one list even when only the
        // head is read.
        List list = toList();
        // ReversedList is given the list and its size as they are at this moment.
        return Iterators.from(new ReversedList(list, list.size()));
    }

    /**
     * Ascending by key; elements with equal keys keep their input order.
     */
    @Override
    public Source orderBy(Function keyListFunc) {
        // A null comparator makes the TreeMap in sortBy use the keys' natural order, so keys must
        // be Comparable with one another, and a null key throws NullPointerException there.
        return sortBy(keyListFunc, null);
    }

    @Override
    public Source orderByDescending(Function keyFunc) {
        // Only the key order is reversed; elements with equal keys still come out in input order,
        // e.g. keys 1, 2, 1 on x, y, z give y, x, z.
        return sortBy(keyFunc, Collections.reverseOrder());
    }

    /**
     * Ordered by the comparator on the keys (natural order if null); stable.
     */
    @Override
    public Source sortBy(Function keyFunc, Comparator cmp) {
        List result = new ArrayList();
        // Keys that the comparator finds equal share one TreeMap entry, so their elements merge
        // into one list in input order: keys b, a, b on x, y, z give {a: [y], b: [x, z]}, which is
        // read out as y, x, z.
        for (Object values : collect(keyFunc, new TreeMap(cmp)).values()) {
            // Lists are appended in the TreeMap's key order, which is where the sorting happens;
            // no comparison ever looks at the elements themselves.
            result.addAll((List) values);
        }
        // Eager: the whole source is grouped and flattened before the result is returned.
        return Iterators.from(result);
    }

    /**
     * Descending by the comparator on the keys; stable.
     */
    @Override
    public Source sortedBy(Function f, Comparator cmp) {
        // Collections.reverseOrder(null) gives reverse natural order, so a null cmp sorts the keys
        // descending by their natural order.
        return sortBy(f, Collections.reverseOrder(cmp));
    }

    /**
     * One {@link KeyedList} a key, in the order the keys first appear.
     */
    @Override
    public Grouping groupBy(Function f) {
        // Keys are matched by equals and hashCode, and each group keeps its elements in input
        // order: keys b, a, b on x, y, z give group b [x, z] then group a [y].
        return group(f, new LinkedHashMap());
    }

    /**
     * Keys are matched through the equivalence; the groups come in no set order.
     */
    @Override
    public Grouping groupingBy(Function f, Equivalence keyType) {
        // The EquivalenceMap decides which keys count as one group; inside a group, collect still
        // appends elements in input order.
        return group(f, new EquivalenceMap(keyType));
    }

    @Override
    public int maxInt(IntFunction f) {
        // Walks self().iterator() directly, so f is applied exactly once per element.
        Iterator iterator = self().iterator();
        // An empty source has no maximum, so it throws NoSuchElementException instead of returning
        // a default.
        if (!iterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Seeding with the first value, not 0, keeps all-negative inputs right: -5, -2, -9 give
        // -2.
        int max = f.apply(iterator.next());
        while (iterator.hasNext()) {
            max = Math.max(max, f.apply(iterator.next()));
        }
        return max;
    }

    /**
     * Puts each element into the map under its key, in a list that keeps input order.
     */
    private Map collect(Function key, Map map) {
        for (Object item : self()) {
            // Each element's key is computed once; a null key is one more key wherever the given
            // map accepts null.
            Object k = key.apply(item);
            List values = (List) map.get(k);
            // A missing entry starts a new list, so a key's list exists only once it has an
            // element and no group is ever empty.
            if (values == null) {
                values = new ArrayList();
                map.put(k, values);
            }
            values.add(item);
        }
        // Returns the same map it was given, now filled.
        return map;
    }

    private Grouping group(Function key, Map map) {
        final List groups = new ArrayList();
        // Groups come in the map's iteration order, so groupBy's LinkedHashMap gives
        // first-appearance order.
        for (Object entry : collect(key, map).entrySet()) {
            // Each KeyedList holds the map's own list for that key; no copy is made here.
            groups.add(new KeyedList(((Map.Entry) entry).getKey(), (List) ((Map.Entry) entry).getValue()));
        }
        // Built eagerly; the returned Grouping never reads the source again.
        return new Groups(groups);
    }

    /**
     * A lazy Source whose each cursor wraps a new cursor of self().
     */
    private Source wrap(final java.util.function.Function<RowCursor, RowCursor> wrapper) {
        // self() is read once here; every later iteration of the result opens a new cursor of that
        // same source.
        final Source source = self();
        // Overriding only cursor() is enough to break the cursor, get and openCursor ring for this
        // anonymous BaseIterable.
        return new BaseIterable() {
            @Override
            public RowCursor cursor() {
                return wrapper.apply(source.cursor());
            }
        };
    }

    /**
     * A Grouping over groups already built: every cursor reads the same list of KeyedLists, so
     * iterating again does not regroup.
     */
    private static final class Groups extends BaseIterable implements Grouping {
        final List groups;

        Groups(List groups) {
            this.groups = groups;
        }

        @Override
        public RowCursor cursor() {
            // Iterators.cursor(groups) is called anew on each request, one cursor per iteration.
            return Iterators.cursor(groups);
        }
    }

    /* Operations below are not carried out by this library. */

    @Override public Queryable getContainer() { throw Exceptions.unsupported(); }
    /**
     * Each method in this block throws the exception that Exceptions.unsupported() returns; the
     * throw form lets the ones with a return type compile without a return value.
     */
    @Override public Object itemAt(int item) { throw Exceptions.unsupported(); }
    /**
     * firstValue and lastValue throw; on a non-empty source, toList() followed by get(0) or
     * get(size - 1) reads the ends.
     */
    @Override public Object firstValue() { throw Exceptions.unsupported(); }
    @Override public Object lastValue() { throw Exceptions.unsupported(); }
    @Override public Object minValue() { throw Exceptions.unsupported(); }
    @Override public Object maxValue() { throw Exceptions.unsupported(); }
    @Override public Object sumValue() { throw Exceptions.unsupported(); }
    @Override public Object averageValue() { throw Exceptions.unsupported(); }
    @Override public Source distinctSource() { throw Exceptions.unsupported(); }
    @Override public Source skipSource() { throw Exceptions.unsupported(); }
    @Override public Source takeSource() { throw Exceptions.unsupported(); }
    /**
     * isEmpty and isPresent throw as well; iterator().hasNext() tells whether the source has
     * elements.
     */
    @Override public boolean isEmpty() { throw Exceptions.unsupported(); }
    @Override public boolean isPresent() { throw Exceptions.unsupported(); }
    @Override public Object findFirst() { throw Exceptions.unsupported(); }
    @Override public Object findLast() { throw Exceptions.unsupported(); }
    @Override public Object findAny() { throw Exceptions.unsupported(); }
    @Override public Object findOne() { throw Exceptions.unsupported(); }
    @Override public Map toMap() { throw Exceptions.unsupported(); }
    @Override public Map toIdentityMap() { throw Exceptions.unsupported(); }
    @Override public Source flatten() { throw Exceptions.unsupported(); }
    @Override public double reduceDouble(DoubleFunction f) { throw Exceptions.unsupported(); }
    @Override public float reduceFloat(FloatFunction f) { throw Exceptions.unsupported(); }
    @Override public int reduceInt(IntFunction f) { throw Exceptions.unsupported(); }
    @Override public long reduceLong(LongFunction f) { throw Exceptions.unsupported(); }
    @Override public Double reduceDoubleObject(DoubleBoxedFunction f) { throw Exceptions.unsupported(); }
    @Override public Float reduceFloatObject(FloatBoxedFunction f) { throw Exceptions.unsupported(); }
    @Override public Integer reduceIntegerObject(IntegerFunction f) { throw Exceptions.unsupported(); }
    @Override public Long reduceLongObject(LongBoxedFunction f) { throw Exceptions.unsupported(); }
    @Override public Object applyToInput(Object input, IndexedFunction f) { throw Exceptions.unsupported(); }
    @Override public Object applyToWith(Object input, IndexedFunction f, Function g) { throw Exceptions.unsupported(); }
    @Override public Object apply(Function g) { throw Exceptions.unsupported(); }
    @Override public Object applyIndexed(IndexedFunction f) { throw Exceptions.unsupported(); }
    @Override public BigDecimal reduceBigDecimal(BigDecimalFunction f) { throw Exceptions.unsupported(); }
    @Override public BigDecimal reduceDecimal(DecimalFunction f) { throw Exceptions.unsupported(); }
    /**
     * This public collect(Collection) throws, unlike the private collect(Function, Map) above, an
     * overload used by the sorts and groupings.
     */
    @Override public Collection collect(Collection into) { throw Exceptions.unsupported(); }
    @Override public Map toMapWith(Function f, Function g) { throw Exceptions.unsupported(); }
    @Override public Grouping groupWith(Function f, Function g, Equivalence keyType) { throw Exceptions.unsupported(); }
    @Override public Source distinctBy(Function compareFunc, Equivalence distinctType) { throw Exceptions.unsupported(); }
    @Override public Source scanBy(Function ordering, Aggregator aggregations, IndexedFunction tieBreaker, IndexedFunction sequencing) { throw Exceptions.unsupported(); }
    @Override public Source scanByWith(Function ordering, Aggregator aggregations, IndexedFunction tieBreaker, IndexedFunction sequencing, Equivalence rankType) { throw Exceptions.unsupported(); }
    @Override public Source joinBy(Source other, Function leftKey, Function rightKey, IndexedFunction difference) { throw Exceptions.unsupported(); }
    @Override public Source joinByWith(Source other, Function leftKey, Function rightKey, IndexedFunction difference, Equivalence matchType) { throw Exceptions.unsupported(); }
    @Override public Source joinByWithFlags(Source other, Function leftKey, Function rightKey, IndexedFunction difference, Equivalence matchType, boolean includeLeft, boolean includeRight) { throw Exceptions.unsupported(); }
    @Override public boolean contains(Object item) { throw Exceptions.unsupported(); }
    @Override public boolean containsWith(Object obj, Equivalence matchType) { throw Exceptions.unsupported(); }
    @Override public boolean matches(RowFunction pattern) { throw Exceptions.unsupported(); }
    @Override public double maxDouble(DoubleFunction doubleFuncExpr) { throw Exceptions.unsupported(); }
    @Override public float maxFloat(FloatFunction f) { throw Exceptions.unsupported(); }
    @Override public long maxLong(LongFunction f) { throw Exceptions.unsupported(); }
    @Override public Double maxDoubleObject(DoubleBoxedFunction f) { throw Exceptions.unsupported(); }
    @Override public Float maxFloatObject(FloatBoxedFunction f) { throw Exceptions.unsupported(); }
    @Override public Integer maxIntegerObject(IntegerFunction f) { throw Exceptions.unsupported(); }
    @Override public Long maxLongObject(LongBoxedFunction f) { throw Exceptions.unsupported(); }
    @Override public BigDecimal maxBigDecimal(BigDecimalFunction f) { throw Exceptions.unsupported(); }
    @Override public BigDecimal maxDecimal(DecimalFunction f) { throw Exceptions.unsupported(); }
    @Override public Grouping groupingByWith(Function keyFunctionExpr, Function valueFunctionExpr) { throw Exceptions.unsupported(); }
    @Override public Source distinctWith(Equivalence keyType) { throw Exceptions.unsupported(); }
    @Override public Source unionBy(Source other, Function leftKey, Function rightKey, IndexedFunction difference) { throw Exceptions.unsupported(); }
    @Override public boolean matchesAll(RowFunction f) { throw Exceptions.unsupported(); }
    @Override public double minDouble(DoubleFunction f) { throw Exceptions.unsupported(); }
    @Override public float minFloat(FloatFunction f) { throw Exceptions.unsupported(); }
    /**
     * minInt throws, while maxInt above is carried out.
     */
    @Override public int minInt(IntFunction f) { throw Exceptions.unsupported(); }
    @Override public int countMatching(RowFunction f) { throw Exceptions.unsupported(); }
    @Override public long minLong(LongFunction f) { throw Exceptions.unsupported(); }
    @Override public Comparable minBy(Function f) { throw Exceptions.unsupported(); }
    @Override public Double minDoubleObject(DoubleBoxedFunction doubleFunc) { throw Exceptions.unsupported(); }
    @Override public Float minFloatObject(FloatBoxedFunction floatFunc) { throw Exceptions.unsupported(); }
    @Override public Integer minIntegerObject(IntegerFunction intFunc) { throw Exceptions.unsupported(); }
    @Override public Long minLongObject(LongBoxedFunction longFunc) { throw Exceptions.unsupported(); }
    @Override public BigDecimal minBigDecimal(BigDecimalFunction f) { throw Exceptions.unsupported(); }
    @Override public BigDecimal minDecimal(DecimalFunction f) { throw Exceptions.unsupported(); }
    @Override public double sumDouble(DoubleFunction f) { throw Exceptions.unsupported(); }
    @Override public float sumFloat(FloatFunction f) { throw Exceptions.unsupported(); }
    @Override public int sumInt(IntFunction f) { throw Exceptions.unsupported(); }
    @Override public long sumLong(LongFunction f) { throw Exceptions.unsupported(); }
    @Override public Comparable maxBy(Function f) { throw Exceptions.unsupported(); }
    @Override public Double sumDoubleObject(DoubleBoxedFunction doubleFunc) { throw Exceptions.unsupported(); }
    @Override public Float sumFloatObject(FloatBoxedFunction floatFunc) { throw Exceptions.unsupported(); }
    @Override public Integer sumIntegerObject(IntegerFunction intFunc) { throw Exceptions.unsupported(); }
    @Override public Long sumLongObject(LongBoxedFunction longFunc) { throw Exceptions.unsupported(); }
    @Override public Object findMatching(RowFunction f) { throw Exceptions.unsupported(); }
    @Override public BigDecimal sumBigDecimal(BigDecimalFunction f) { throw Exceptions.unsupported(); }
    @Override public BigDecimal sumDecimal(DecimalFunction f) { throw Exceptions.unsupported(); }
    @Override public Source filterType(Class predicate) { throw Exceptions.unsupported(); }
    @Override public Source exceptWithBy(Source other, Equivalence matchType) { throw Exceptions.unsupported(); }
    /**
     * countWhere throws; whereRow(f).count() counts elements matching a RowFunction with the
     * operations above.
     */
    @Override public long countWhere(RowFunction f) { throw Exceptions.unsupported(); }
    @Override public Source selectBy(Function f) { throw Exceptions.unsupported(); }
    @Override public Source exceptWith(Source other) { throw Exceptions.unsupported(); }
    @Override public Source unionWithBy(Source other, Equivalence unionType) { throw Exceptions.unsupported(); }
    @Override public Source rowsSource() { throw Exceptions.unsupported(); }
    @Override public Source intersectWith(Source other) { throw Exceptions.unsupported(); }
    @Override public Source intersectWithBy(Source other, Equivalence rankType) { throw Exceptions.unsupported(); }
    @Override public Source firstWhere(RowFunction f) { throw Exceptions.unsupported(); }
    @Override public Source lastBy(Function f) { throw Exceptions.unsupported(); }
    @Override public Source concatWith(Source other) { throw Exceptions.unsupported(); }
    @Override public Source lastWhere(RowFunction f) { throw Exceptions.unsupported(); }
    @Override public Source reduceBy(Function keySelector) { throw Exceptions.unsupported(); }
    @Override public Source appendWith(Source b) { throw Exceptions.unsupported(); }
    @Override public Map groupMap(Function kf) { throw Exceptions.unsupported(); }
    @Override public boolean hasRows() { throw Exceptions.unsupported(); }
    @Override public Source nextSource() { throw Exceptions.unsupported(); }
    @Override public Object rowValue() { throw Exceptions.unsupported(); }
    @Override public Source previousSource() { throw Exceptions.unsupported(); }
    @Override public Object rowItem() { throw Exceptions.unsupported(); }
    @Override public Object rowObject() { throw Exceptions.unsupported(); }
    @Override public Object rowAny() { throw Exceptions.unsupported(); }
    @Override public Object rowResult() { throw Exceptions.unsupported(); }
    @Override public Source uniqueSource() { throw Exceptions.unsupported(); }
    /**
     * sortedSource throws; sorting runs through orderBy, orderByDescending, sortBy and sortedBy.
     */
    @Override public Source sortedSource() { throw Exceptions.unsupported(); }
    @Override public Source mappedSource() { throw Exceptions.unsupported(); }
    @Override public Source filteredSource() { throw Exceptions.unsupported(); }
    @Override public Source groupedSource() { throw Exceptions.unsupported(); }
    @Override public Source flatSource() { throw Exceptions.unsupported(); }

    /* Bodies for the AttributeEvaluator forms of Queryable; PropertyAccessor carries them out. */

    public Comparable minComparable(Attribute f) { throw Exceptions.unsupported(); }
    public Comparable maxComparable(Attribute f) { throw Exceptions.unsupported(); }
    public long countLong(Attribute f) { throw Exceptions.unsupported(); }
    public Object lastObject(Attribute f) { throw Exceptions.unsupported(); }
    public Object firstObject(Attribute f) { throw Exceptions.unsupported(); }
    public Queryable mapTo(Attribute attr) { throw Exceptions.unsupported(); }
    public Object rowObjectAt(Attribute attr) { throw Exceptions.unsupported(); }
    public Object averageObject(Attribute attr) { throw Exceptions.unsupported(); }
    public int intValue(Attribute attr) { throw Exceptions.unsupported(); }
    public Long longBoxed(Attribute attr) { throw Exceptions.unsupported(); }
    public long longValue(Attribute attr) { throw Exceptions.unsupported(); }
    public Float floatBoxed(Attribute attr) { throw Exceptions.unsupported(); }
    public float floatValue(Attribute attr) { throw Exceptions.unsupported(); }
    public Integer intBoxed(Attribute attr) { throw Exceptions.unsupported(); }
    public int intResult(Attribute attr) { throw Exceptions.unsupported(); }
    public Double doubleBoxed(Attribute attr) { throw Exceptions.unsupported(); }
    public double doubleValue(Attribute attr) { throw Exceptions.unsupported(); }
    public BigDecimal decimalValue(Attribute attr) { throw Exceptions.unsupported(); }
    public BigDecimal bigDecimalValue(Attribute attr) { throw Exceptions.unsupported(); }
    public boolean allMatch(Attribute attr) { throw Exceptions.unsupported(); }
    public boolean anyMatch(Attribute attr) { throw Exceptions.unsupported(); }
    public Object objectValue(Attribute attr) { throw Exceptions.unsupported(); }
    public Object applyTo(Object difference, Attribute f) { throw Exceptions.unsupported(); }
    public Object applyToBoth(Object difference, Attribute left, Attribute right) { throw Exceptions.unsupported(); }
    /**
     * takeCount and skipCount throw; limitTo and skipTo above cut a Source by count.
     */
    public Queryable takeCount(int count) { throw Exceptions.unsupported(); }
    public Queryable castQueryable(Class c) { throw Exceptions.unsupported(); }
    public Queryable selectLast(Attribute attr) { throw Exceptions.unsupported(); }
    public Queryable zipWith(Attribute first, Attribute second) { throw Exceptions.unsupported(); }
    public Queryable zipWith3(Attribute first, Attribute second, Attribute third) { throw Exceptions.unsupported(); }
    public Queryable zipWith3With(Attribute first, Attribute second, Attribute third, Equivalence equivalence) { throw Exceptions.unsupported(); }
    public Queryable zipWithBy(Attribute first, Attribute second, Equivalence equivalence) { throw Exceptions.unsupported(); }
    public Queryable mapWith(Attribute f, Equivalence equivalence) { throw Exceptions.unsupported(); }
    public Queryable withEquivalence(Equivalence equivalence) { throw Exceptions.unsupported(); }
    public Queryable joinWith(Source other) { throw Exceptions.unsupported(); }
    public Queryable joinOn(Source other, Attribute difference) { throw Exceptions.unsupported(); }
    public Queryable joinOn3(Source other, Attribute leftKey, Attribute rightKey, Attribute difference) { throw Exceptions.unsupported(); }
    public Queryable joinOn3With(Source other, Attribute leftKey, Attribute rightKey, Attribute difference, Equivalence equivalence) { throw Exceptions.unsupported(); }
    public Queryable joinWithEquivalence(Source other, Equivalence equivalence) { throw Exceptions.unsupported(); }
    public Queryable skipCount(int count) { throw Exceptions.unsupported(); }
    public Queryable filterQueryableType(Class c) { throw Exceptions.unsupported(); }
    public Queryable orderedFirst(Attribute attr) { throw Exceptions.unsupported(); }
    public Queryable crossWith(Attribute first, Attribute second) { throw Exceptions.unsupported(); }
    public Queryable crossWithBy(Attribute first, Attribute second, Equivalence equivalence) { throw Exceptions.unsupported(); }
    public Queryable unionWith(Source other) { throw Exceptions.unsupported(); }
    public Queryable unionOn3(Source other, Attribute leftKey, Attribute rightKey, Attribute difference) { throw Exceptions.unsupported(); }
    public Queryable unionOn3With(Source other, Attribute leftKey, Attribute rightKey, Attribute difference, Equivalence equivalence) { throw Exceptions.unsupported(); }
    public Queryable unionWithEquivalence(Source other, Equivalence equivalence) { throw Exceptions.unsupported(); }
    /**
     * orderAscending and orderDescending return Orderable rather than Queryable, as do orderedView
     * and orderedReverse below.
     */
    public Orderable orderAscending(Attribute attr, Comparator comp) { throw Exceptions.unsupported(); }
    public Queryable distinct() { throw Exceptions.unsupported(); }
    public Queryable except(Attribute first, Attribute second) { throw Exceptions.unsupported(); }
    public Queryable intersectWithQ(Source other) { throw Exceptions.unsupported(); }
    public Queryable intersectWithEquivalence(Source other, Equivalence equivalence) { throw Exceptions.unsupported(); }
    public Orderable orderDescending(Attribute attr, Comparator comp) { throw Exceptions.unsupported(); }
    /**
     * reverse throws here; reverseSource above returns the reversed copy.
     */
    public Queryable reverse() { throw Exceptions.unsupported(); }
    public Queryable unionAttrs(Attribute first, Attribute second) { throw Exceptions.unsupported(); }
    public Queryable exceptWithQ(Source other) { throw Exceptions.unsupported(); }
    public Queryable selectAll() { throw Exceptions.unsupported(); }
    public Queryable selectFirst(Attribute attr) { throw Exceptions.unsupported(); }
    public Queryable selectAllAttr(Attribute attr) { throw Exceptions.unsupported(); }
    public Float floatObject(Attribute attr) { throw Exceptions.unsupported(); }
    public float floatResult(Attribute attr) { throw Exceptions.unsupported(); }
    public Long longObject(Attribute attr) { throw Exceptions.unsupported(); }
    public long longResult(Attribute attr) { throw Exceptions.unsupported(); }
    public Integer integerObject(Attribute attr) { throw Exceptions.unsupported(); }
    public int intIndex(Attribute attr) { throw Exceptions.unsupported(); }
    public Double doubleObject(Attribute attr) { throw Exceptions.unsupported(); }
    public double doubleResult(Attribute attr) { throw Exceptions.unsupported(); }
    public BigDecimal decimalObject(Attribute attr) { throw Exceptions.unsupported(); }
    public BigDecimal decimalResult(Attribute attr) { throw Exceptions.unsupported(); }
    /**
     * filterBy and groupedBy throw; filterWhere, whereRow, groupBy and groupingBy are the forms
     * carried out above.
     */
    public Queryable filterBy(Attribute attr) { throw Exceptions.unsupported(); }
    public Queryable groupedBy(Attribute attr) { throw Exceptions.unsupported(); }
    public Object firstItem(Attribute attr) { throw Exceptions.unsupported(); }
    public Object lastItem(Attribute attr) { throw Exceptions.unsupported(); }
    public Queryable reversed(Attribute attr) { throw Exceptions.unsupported(); }
    public Queryable sortedView(Attribute attr) { throw Exceptions.unsupported(); }
    public Queryable mapAttr(Attribute attr) { throw Exceptions.unsupported(); }
    public Queryable flatMapAttr(Attribute attr) { throw Exceptions.unsupported(); }
    public Orderable orderedView(Attribute attr) { throw Exceptions.unsupported(); }
    public Orderable orderedReverse(Attribute attr) { throw Exceptions.unsupported(); }
}
