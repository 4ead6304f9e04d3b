/*
 * Records query operations as expression nodes instead of running them. For each form it supports,
 * the recorder builds one node over the given source and returns it, so a chain of calls yields a
 * chain of nodes, each wrapping the one before. The ordering forms return Orderable nodes, which
 * the thenBy forms can wrap further. The visitOp methods build node classes from the same kinds of
 * arguments, and some match a named form exactly, such as visitOpD and limit, which both build
 * OpD. The recorder has no fields, so any instance behaves like any other. Every other form throws
 * UnsupportedOperationException.
 */
package net.valtato.impl;

import java.math.BigDecimal;
import java.util.Comparator;

import net.valtato.impl.attribute.Attribute;
import net.valtato.impl.equivalence.Equivalence;

/**
 * The recorder: each operation on a Queryable becomes an expression node over it, which replays
 * the call through accept. Operations that give a value rather than a Queryable, and those with no
 * node, are not recorded and throw {@link Exceptions#unsupported()}.
 */
final class Context2 implements ExprVisitor {

    /**
     * Each call returns a new recorder. The class has no fields, so instances differ only by
     * identity.
     */
    static Context2 create() {
        return new Context2();
    }

    /**
     * Like every building method here, this passes the recorder first, the source in both of the
     * next two places, and then the operation's own arguments. Nothing is read from the source
     * here, so the key is applied to no element at this point.
     */
    @Override
    public Queryable countBy(Queryable source, Attribute key) {
        return new CountByExpression(this, source, source, key);
    }

    /**
     * Takes no operand beyond the source. Whether the source is empty is not checked here, because
     * no cursor is opened.
     */
    @Override
    public Queryable defaultIfEmpty(Queryable source) {
        return new DefaultIfEmptyExpression(this, source, source);
    }

    @Override
    public Queryable distinct(Queryable source) {
        return new DistinctExpression(this, source, source);
    }

    /**
     * Only distinctBy is recorded. distinctByUsing and distinctUsing, which add an Equivalence,
     * throw further down.
     */
    @Override
    public Queryable distinctBy(Queryable source, Attribute key) {
        return new DistinctByExpression(this, source, source, key);
    }

    @Override
    public Queryable entries(Queryable source) {
        return new EntriesExpression(this, source, source);
    }

    @Override
    public Queryable flatten(Queryable source) {
        return new FlattenExpression(this, source, source);
    }

    /**
     * Records a single key. groupByMapping, below, adds a second attribute to the same kind of
     * call.
     */
    @Override
    public Queryable groupBy(Queryable source, Attribute key) {
        return new GroupByExpression(this, source, source, key);
    }

    @Override
    public Queryable groupByMapping(Queryable source, Attribute key, Attribute key2) {
        return new GroupByMappingExpression(this, source, source, key, key2);
    }

    @Override
    public Queryable keys(Queryable source) {
        return new KeysExpression(this, source, source);
    }

    /**
     * Builds OpD from the count as given, the same node class and arguments visitOpD uses. No
     * range check happens here, so limit(q, 0) or a negative count reaches the node unchanged.
     */
    @Override
    public Queryable limit(Queryable source, int count) {
        return new OpD(this, source, source, count);
    }

    /**
     * maxBy and minBy are recorded as nodes, while max and min, which return a Comparable value,
     * throw.
     */
    @Override
    public Queryable maxBy(Queryable source, Attribute key) {
        return new MaxByExpression(this, source, source, key);
    }

    /**
     * The other operand can be any Source, not only a Queryable. It is stored as passed and is not
     * read here.
     */
    @Override
    public Queryable merge(Queryable source, Source other) {
        return new MergeExpression(this, source, source, other);
    }

    /**
     * Carries the Equivalence alongside the other Source. visitOpDBind takes the same three kinds
     * of argument but builds OpDBind instead.
     */
    @Override
    public Queryable mergeUsing(Queryable source, Source other, Equivalence mode) {
        return new MergeUsingExpression(this, source, source, other, mode);
    }

    @Override
    public Queryable minBy(Queryable source, Attribute key) {
        return new MinByExpression(this, source, source, key);
    }

    /**
     * Stores the Class for the node. No element is filtered here.
     */
    @Override
    public Queryable ofType(Queryable source, Class type) {
        return new OfTypeExpression(this, source, source, type);
    }

    /**
     * Returns an Orderable, so the result can go straight to the thenBy forms below without
     * failing their cast.
     */
    @Override
    public Orderable orderBy(Queryable source, Attribute key) {
        return new OrderByExpression(this, source, source, key);
    }

    @Override
    public Orderable orderByDescending(Queryable source, Attribute key) {
        return new OrderByDescendingExpression(this, source, source, key);
    }

    /**
     * Stores the comparator with the key. A null comparator is not rejected at this point.
     */
    @Override
    public Orderable orderByDescendingUsing(Queryable source, Attribute key, Comparator comparator) {
        return new OrderByDescendingUsingExpression(this, source, source, key, comparator);
    }

    @Override
    public Orderable orderByUsing(Queryable source, Attribute key, Comparator comparator) {
        return new OrderByUsingExpression(this, source, source, key, comparator);
    }

    @Override
    public Queryable select(Queryable source, Attribute key) {
        return new SelectExpression(this, source, source, key);
    }

    @Override
    public Queryable skip(Queryable source, int count) {
        return new SkipExpression(this, source, source, count);
    }

    /**
     * sorted and sortedDescending take no key and are declared to return a plain Queryable, unlike
     * orderBy. Whether thenBy accepts their result depends on whether the node class is an
     * Orderable.
     */
    @Override
    public Queryable sorted(Queryable source) {
        return new SortedExpression(this, source, source);
    }

    @Override
    public Queryable sortedDescending(Queryable source) {
        return new SortedDescendingExpression(this, source, source);
    }

    /**
     * Casts the source to Orderable before building OpAttr. A source that is not an Orderable
     * fails here with ClassCastException, while a null source passes the cast. Example: orderBy(q,
     * a) gives an OrderByExpression. thenBy on it builds OpAttr over it, and because OpAttr is
     * returned as an Orderable, thenByDescending on that builds OpBind. The chain is then q,
     * OrderByExpression, OpAttr, OpBind.
     */
    @Override
    public Orderable thenBy(Queryable source, Attribute key) {
        return new OpAttr(this, source, (Orderable) source, key);
    }

    /**
     * Same cast as thenBy. The node is OpBind, the class visitOpBind also builds.
     */
    @Override
    public Orderable thenByDescending(Queryable source, Attribute key) {
        return new OpBind(this, source, (Orderable) source, key);
    }

    /**
     * OpBindCmp keeps both the key and the comparator. The Orderable cast still runs first.
     */
    @Override
    public Orderable thenByDescendingUsing(Queryable source, Attribute key, Comparator comparator) {
        return new OpBindCmp(this, source, (Orderable) source, key, comparator);
    }

    /**
     * After the same Orderable cast, builds OpAttrCmp, the node visitOpAttrCmp also builds.
     */
    @Override
    public Orderable thenByUsing(Queryable source, Attribute key, Comparator comparator) {
        return new OpAttrCmp(this, source, (Orderable) source, key, comparator);
    }

    /**
     * Recorded with two attributes. toMap and toLookup, which take the same pair, throw below.
     */
    @Override
    public Queryable toMultimap(Queryable source, Attribute key, Attribute key2) {
        return new ToMultimapExpression(this, source, source, key, key2);
    }

    @Override
    public Queryable unordered(Queryable source) {
        return new UnorderedExpression(this, source, source);
    }

    @Override
    public Queryable values(Queryable source) {
        return new ValuesExpression(this, source, source);
    }

    /**
     * Takes the source already typed as Orderable, so there is no cast, unlike thenBy. The
     * declared result is Queryable, although the node built is the one thenBy returns as an
     * Orderable.
     */
    @Override
    public Queryable visitOpAttr(Orderable source, Attribute key) {
        return new OpAttr(this, source, source, key);
    }

    @Override
    public Queryable visitOpAttrCmp(Orderable source, Attribute key, Comparator comparator) {
        return new OpAttrCmp(this, source, source, key, comparator);
    }

    @Override
    public Queryable visitOpBind(Orderable source, Attribute key) {
        return new OpBind(this, source, source, key);
    }

    @Override
    public Queryable visitOpBindCmp(Orderable source, Attribute key, Comparator comparator) {
        return new OpBindCmp(this, source, source, key, comparator);
    }

    /**
     * Builds the same OpD with the same arguments as limit.
     */
    @Override
    public Queryable visitOpD(Queryable source, int count) {
        return new OpD(this, source, source, count);
    }

    /**
     * Stores the other Source and the Equivalence together with the source.
     */
    @Override
    public Queryable visitOpDBind(Queryable source, Source other, Equivalence mode) {
        return new OpDBind(this, source, source, other, mode);
    }

    /**
     * Same shape as merge, a source plus one other Source, but builds OpE.
     */
    @Override
    public Queryable visitOpE(Queryable source, Source other) {
        return new OpE(this, source, source, other);
    }

    /**
     * visitOpF through visitOpS share one shape, a source and one attribute, and each builds the
     * node class of its own name. None of them casts its source.
     */
    @Override
    public Queryable visitOpF(Queryable source, Attribute key) {
        return new OpF(this, source, source, key);
    }

    @Override
    public Queryable visitOpH(Queryable source, Attribute key) {
        return new OpH(this, source, source, key);
    }

    @Override
    public Queryable visitOpI(Queryable source, Attribute key) {
        return new OpI(this, source, source, key);
    }

    @Override
    public Queryable visitOpJ(Queryable source, Attribute key) {
        return new OpJ(this, source, source, key);
    }

    @Override
    public Queryable visitOpK(Queryable source, Attribute key) {
        return new OpK(this, source, source, key);
    }

    @Override
    public Queryable visitOpL(Queryable source, Attribute key) {
        return new OpL(this, source, source, key);
    }

    @Override
    public Queryable visitOpM(Queryable source, Attribute key) {
        return new OpM(this, source, source, key);
    }

    @Override
    public Queryable visitOpN(Queryable source, Attribute key) {
        return new OpN(this, source, source, key);
    }

    @Override
    public Queryable visitOpO(Queryable source, Attribute key) {
        return new OpO(this, source, source, key);
    }

    @Override
    public Queryable visitOpP(Queryable source, Attribute key) {
        return new OpP(this, source, source, key);
    }

    @Override
    public Queryable visitOpQ(Queryable source, Attribute key) {
        return new OpQ(this, source, source, key);
    }

    @Override
    public Queryable visitOpR(Queryable source, Attribute key) {
        return new OpR(this, source, source, key);
    }

    @Override
    public Queryable visitOpS(Queryable source, Attribute key) {
        return new OpS(this, source, source, key);
    }

    /**
     * From here on, each form throws UnsupportedOperationException from Exceptions.unsupported()
     * without touching its arguments, whether it returns a value or a Queryable, so none is
     * recorded.
     */
    @Override public Queryable aggregate(Queryable source, Attribute key, Attribute key2, Attribute key3) { throw Exceptions.unsupported(); }
    @Override public Queryable aggregateUsing(Queryable source, Attribute key, Attribute key2, Attribute key3, Equivalence mode) { throw Exceptions.unsupported(); }
    /**
     * all and any return a boolean rather than a node, leaving nothing to chain. Both throw.
     */
    @Override public boolean all(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public boolean any(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    /**
     * Each average form has a primitive version and an OrNull version that returns the wrapper
     * type. Both throw, so no rule for empty input is set here.
     */
    @Override public BigDecimal averageBigDecimal(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public BigDecimal averageBigDecimalOrNull(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public double averageDouble(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Double averageDoubleOrNull(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public float averageFloat(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Float averageFloatOrNull(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public int averageInt(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Integer averageIntOrNull(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public long averageLong(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Long averageLongOrNull(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    /**
     * cast throws, although ofType, with the same arguments, is recorded above.
     */
    @Override public Queryable cast(Queryable source, Class type) { throw Exceptions.unsupported(); }
    /**
     * The forms that combine with another Source (concat, except, intersect, union, zip and the
     * joins) throw, along with any Using form. Of the two-input forms, only merge and mergeUsing
     * are recorded.
     */
    @Override public Queryable concat(Queryable source, Source other) { throw Exceptions.unsupported(); }
    @Override public int count(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public long countLong(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    /**
     * distinctByUsing and distinctUsing throw, while distinct and distinctBy above are recorded.
     */
    @Override public Queryable distinctByUsing(Queryable source, Attribute key, Equivalence mode) { throw Exceptions.unsupported(); }
    @Override public Queryable distinctUsing(Queryable source, Equivalence mode) { throw Exceptions.unsupported(); }
    @Override public Queryable except(Queryable source, Source other) { throw Exceptions.unsupported(); }
    @Override public Queryable exceptUsing(Queryable source, Source other, Equivalence mode) { throw Exceptions.unsupported(); }
    /**
     * first, last, single and their OrNull forms return an element, so they throw.
     */
    @Override public Object first(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Object firstOrNull(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Object get(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Object getOrDefault(Queryable source, Object value, Attribute key) { throw Exceptions.unsupported(); }
    /**
     * The join forms take three attributes and, in the Using versions, an Equivalence. All of them
     * throw.
     */
    @Override public Queryable groupJoin(Queryable source, Source other, Attribute key, Attribute key2, Attribute key3) { throw Exceptions.unsupported(); }
    @Override public Queryable groupJoinUsing(Queryable source, Source other, Attribute key, Attribute key2, Attribute key3, Equivalence mode) { throw Exceptions.unsupported(); }
    @Override public Queryable indexBy(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Queryable intersect(Queryable source, Source other) { throw Exceptions.unsupported(); }
    @Override public Queryable intersectUsing(Queryable source, Source other, Equivalence mode) { throw Exceptions.unsupported(); }
    @Override public Queryable join(Queryable source, Source other, Attribute key, Attribute key2, Attribute key3) { throw Exceptions.unsupported(); }
    @Override public Queryable joinUsing(Queryable source, Source other, Attribute key, Attribute key2, Attribute key3, Equivalence mode) { throw Exceptions.unsupported(); }
    @Override public Object last(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Object lastOrNull(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Object lookup(Queryable source, Object value, Attribute key, Attribute key2) { throw Exceptions.unsupported(); }
    /**
     * max and min throw, while maxBy and minBy above are recorded.
     */
    @Override public Comparable max(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Comparable min(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    /**
     * reverse, selectMany and snapshot return a Queryable, yet no node is built for them here, and
     * they throw.
     */
    @Override public Queryable reverse(Queryable source) { throw Exceptions.unsupported(); }
    @Override public Queryable selectMany(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Object single(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Object singleOrNull(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    /**
     * skipWhile and takeWhile take a predicate attribute and throw, while skip with a count is
     * recorded.
     */
    @Override public Queryable skipWhile(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Queryable snapshot(Queryable source) { throw Exceptions.unsupported(); }
    /**
     * The sum forms mirror the average forms: a primitive and an OrNull version per type, all
     * throwing.
     */
    @Override public BigDecimal sumBigDecimal(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public BigDecimal sumBigDecimalOrNull(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public double sumDouble(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Double sumDoubleOrNull(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public float sumFloat(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Float sumFloatOrNull(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public int sumInt(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Integer sumIntOrNull(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public long sumLong(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Long sumLongOrNull(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    @Override public Queryable takeWhile(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    /**
     * toLookup and toMap throw, with or without an Equivalence, while toMultimap with the same two
     * attributes is recorded.
     */
    @Override public Queryable toLookup(Queryable source, Attribute key, Attribute key2) { throw Exceptions.unsupported(); }
    @Override public Queryable toLookupUsing(Queryable source, Attribute key, Attribute key2, Equivalence mode) { throw Exceptions.unsupported(); }
    @Override public Queryable toMap(Queryable source, Attribute key, Attribute key2) { throw Exceptions.unsupported(); }
    @Override public Queryable toMapUsing(Queryable source, Attribute key, Attribute key2, Equivalence mode) { throw Exceptions.unsupported(); }
    @Override public Queryable union(Queryable source, Source other) { throw Exceptions.unsupported(); }
    @Override public Queryable unionUsing(Queryable source, Source other, Equivalence mode) { throw Exceptions.unsupported(); }
    /**
     * where throws, so a query that uses it fails at the call, before any node is built.
     */
    @Override public Queryable where(Queryable source, Attribute key) { throw Exceptions.unsupported(); }
    /**
     * zip, the last form, pairs a Source with one attribute and throws like the rest of this
     * block.
     */
    @Override public Queryable zip(Queryable source, Source other, Attribute key) { throw Exceptions.unsupported(); }
}
