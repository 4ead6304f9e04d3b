/*
 * Forms the shared base of query nodes that are both Queryable and Orderable, and turns each query
 * operator into one call on a single ExprVisitor held by the node. Every operator method passes
 * the node itself as the first argument and its own arguments unchanged. It returns whatever the
 * visitor returns: a new Queryable or Orderable for chained operators, or a plain value such as a
 * count, sum, average or element for terminal ones. The no-argument constructor takes the visitor
 * from Context2.create(), called once per construction. A few members, such as self, toQueryable
 * and adapter, answer without the visitor.
 */
package net.valtato.impl;

import java.math.BigDecimal;
import java.util.Comparator;
import net.valtato.impl.attribute.Attribute;
import net.valtato.impl.equivalence.Equivalence;

abstract class BaseExpr extends BaseNode implements Orderable, Queryable {

    /**
     * Receives every operator call. It is set once at construction and never replaced, so all
     * calls made on one node go to the same visitor.
     */
    private final ExprVisitor visitor;

    /**
     * Returns this node as its own Source, so base-class code that calls self() gets the node
     * itself.
     */
    @Override
    protected final Source self() {
        return this;
    }

    /**
     * Subclasses use this constructor. It gets the visitor from Context2.create(), whose result
     * must therefore be assignable to ExprVisitor.
     */
    protected BaseExpr() {
        this(Context2.create());
    }

    /**
     * Private, so a visitor can reach a node only through the no-argument constructor.
     */
    private BaseExpr(ExprVisitor visitor) {
        this.visitor = visitor;
    }

    /**
     * Gives the node back under its Queryable type, with no visitor call and no new node.
     */
    public Queryable asQueryable() {
        return this;
    }

    private Orderable asOrderable() {
        return this;
    }

    /**
     * Wraps this node in a new SourceAdapter on every call rather than returning the node itself.
     */
    @Override
    public Source adapter() {
        return new SourceAdapter(this);
    }

    /**
     * Set operations pass the other Source unchanged. Their Using variants add an Equivalence,
     * which the visitor receives as the last argument.
     */
    @Override
    public Queryable except(Source other) {
        return visitor.except(this, other);
    }

    @Override
    public Queryable exceptUsing(Source other, Equivalence mode) {
        return visitor.exceptUsing(this, other, mode);
    }

    @Override
    public Queryable intersect(Source other) {
        return visitor.intersect(this, other);
    }

    @Override
    public Queryable intersectUsing(Source other, Equivalence mode) {
        return visitor.intersectUsing(this, other, mode);
    }

    @Override
    public Queryable unionUsing(Source other, Equivalence mode) {
        return visitor.unionUsing(this, other, mode);
    }

    @Override
    public Queryable union(Source other) {
        return visitor.union(this, other);
    }

    /**
     * The count reaches the visitor exactly as given; no check on zero or negative values happens
     * here.
     */
    @Override
    public Queryable limit(int count) {
        return visitor.limit(this, count);
    }

    @Override
    public Queryable skip(int count) {
        return visitor.skip(this, count);
    }

    @Override
    public Queryable distinct() {
        return visitor.distinct(this);
    }

    @Override
    public Queryable reverse() {
        return visitor.reverse(this);
    }

    @Override
    public Queryable distinctUsing(Equivalence mode) {
        return visitor.distinctUsing(this, mode);
    }

    @Override
    public Queryable ofType(Class type) {
        return visitor.ofType(this, type);
    }

    @Override
    public Queryable snapshot() {
        return visitor.snapshot(this);
    }

    /**
     * Answers without the visitor: this node already is a Queryable, so no wrapping node is built.
     */
    @Override
    public Queryable toQueryable() {
        return this;
    }

    @Override
    public Queryable cast(Class type) {
        return visitor.cast(this, type);
    }

    /**
     * The cast fixes the argument's static type to Queryable for overload selection on the
     * visitor, because this node is also an Orderable. The same cast appears in any, orderByUsing
     * and orderByDescendingUsing.
     */
    @Override
    public Object get(Attribute key) {
        return visitor.get((Queryable) this, key);
    }

    /**
     * The default value comes before the key, matching the argument order of the visitor call.
     */
    @Override
    public Object getOrDefault(Object defaultValue, Attribute key) {
        return visitor.getOrDefault(this, defaultValue, key);
    }

    /**
     * Passes the value and both keys straight through; what each key selects is decided by the
     * visitor.
     */
    @Override
    public Object lookup(Object value, Attribute key, Attribute key2) {
        return visitor.lookup(this, value, key, key2);
    }

    @Override
    public boolean any(Attribute key) {
        return visitor.any((Queryable) this, key);
    }

    @Override
    public boolean all(Attribute key) {
        return visitor.all(this, key);
    }

    /**
     * Each numeric sum and average has a primitive form and an OrNull form that returns a boxed
     * type. Each form is routed to its own visitor method.
     */
    @Override
    public BigDecimal sumBigDecimal(Attribute key) {
        return visitor.sumBigDecimal(this, key);
    }

    @Override
    public BigDecimal sumBigDecimalOrNull(Attribute key) {
        return visitor.sumBigDecimalOrNull(this, key);
    }

    @Override
    public double sumDouble(Attribute key) {
        return visitor.sumDouble(this, key);
    }

    @Override
    public Double sumDoubleOrNull(Attribute key) {
        return visitor.sumDoubleOrNull(this, key);
    }

    @Override
    public int sumInt(Attribute key) {
        return visitor.sumInt(this, key);
    }

    @Override
    public Integer sumIntOrNull(Attribute key) {
        return visitor.sumIntOrNull(this, key);
    }

    @Override
    public float sumFloat(Attribute key) {
        return visitor.sumFloat(this, key);
    }

    @Override
    public Float sumFloatOrNull(Attribute key) {
        return visitor.sumFloatOrNull(this, key);
    }

    @Override
    public long sumLong(Attribute key) {
        return visitor.sumLong(this, key);
    }

    @Override
    public Long sumLongOrNull(Attribute key) {
        return visitor.sumLongOrNull(this, key);
    }

    @Override
    public Queryable concat(Source other) {
        return visitor.concat(this, other);
    }

    /**
     * count returns an int and countLong a long, and each comes from a separate visitor method.
     */
    @Override
    public int count(Attribute key) {
        return visitor.count(this, key);
    }

    @Override
    public Object first(Attribute key) {
        return visitor.first(this, key);
    }

    @Override
    public Object firstOrNull(Attribute key) {
        return visitor.firstOrNull(this, key);
    }

    @Override
    public Queryable indexBy(Attribute key) {
        return visitor.indexBy(this, key);
    }

    @Override
    public Queryable distinctByUsing(Attribute key, Equivalence mode) {
        return visitor.distinctByUsing(this, key, mode);
    }

    @Override
    public Queryable toMap(Attribute key, Attribute key2) {
        return visitor.toMap(this, key, key2);
    }

    @Override
    public Queryable toLookup(Attribute key, Attribute key2) {
        return visitor.toLookup(this, key, key2);
    }

    @Override
    public Queryable toMapUsing(Attribute key, Attribute key2, Equivalence mode) {
        return visitor.toMapUsing(this, key, key2, mode);
    }

    @Override
    public Queryable toLookupUsing(Attribute key, Attribute key2, Equivalence mode) {
        return visitor.toLookupUsing(this, key, key2, mode);
    }

    /**
     * The three keys are forwarded in the order received; aggregateUsing adds an Equivalence as
     * the final argument.
     */
    @Override
    public Queryable aggregate(Attribute key, Attribute key2, Attribute key3) {
        return visitor.aggregate(this, key, key2, key3);
    }

    @Override
    public Queryable aggregateUsing(Attribute key, Attribute key2, Attribute key3, Equivalence mode) {
        return visitor.aggregateUsing(this, key, key2, key3, mode);
    }

    /**
     * Join variants pass this node first, the other Source second, then the three keys in order.
     * The Using forms append the Equivalence.
     */
    @Override
    public Queryable join(Source other, Attribute key, Attribute key2, Attribute key3) {
        return visitor.join(this, other, key, key2, key3);
    }

    @Override
    public Queryable joinUsing(Source other, Attribute key, Attribute key2, Attribute key3, Equivalence mode) {
        return visitor.joinUsing(this, other, key, key2, key3, mode);
    }

    @Override
    public Queryable groupJoin(Source other, Attribute key, Attribute key2, Attribute key3) {
        return visitor.groupJoin(this, other, key, key2, key3);
    }

    @Override
    public Queryable groupJoinUsing(Source other, Attribute key, Attribute key2, Attribute key3, Equivalence mode) {
        return visitor.groupJoinUsing(this, other, key, key2, key3, mode);
    }

    @Override
    public Object last(Attribute key) {
        return visitor.last(this, key);
    }

    @Override
    public Object lastOrNull(Attribute key) {
        return visitor.lastOrNull(this, key);
    }

    @Override
    public long countLong(Attribute key) {
        return visitor.countLong(this, key);
    }

    @Override
    public Comparable min(Attribute key) {
        return visitor.min(this, key);
    }

    @Override
    public Comparable max(Attribute key) {
        return visitor.max(this, key);
    }

    /**
     * Ordering operators return Orderable rather than Queryable, which lets callers follow them
     * with thenBy and its variants.
     */
    @Override
    public Orderable orderBy(Attribute key) {
        return visitor.orderBy(this, key);
    }

    @Override
    public Orderable orderByUsing(Attribute key, Comparator comparator) {
        return visitor.orderByUsing((Queryable) this, key, comparator);
    }

    @Override
    public Orderable orderByDescending(Attribute key) {
        return visitor.orderByDescending(this, key);
    }

    @Override
    public Orderable orderByDescendingUsing(Attribute key, Comparator comparator) {
        return visitor.orderByDescendingUsing((Queryable) this, key, comparator);
    }

    @Override
    public Queryable select(Attribute key) {
        return visitor.select(this, key);
    }

    @Override
    public Queryable countBy(Attribute key) {
        return visitor.countBy(this, key);
    }

    @Override
    public Queryable maxBy(Attribute key) {
        return visitor.maxBy(this, key);
    }

    @Override
    public Queryable minBy(Attribute key) {
        return visitor.minBy(this, key);
    }

    @Override
    public Queryable groupByMapping(Attribute key, Attribute key2) {
        return visitor.groupByMapping(this, key, key2);
    }

    @Override
    public Queryable toMultimap(Attribute key, Attribute key2) {
        return visitor.toMultimap(this, key, key2);
    }

    @Override
    public Object single(Attribute key) {
        return visitor.single(this, key);
    }

    @Override
    public Object singleOrNull(Attribute key) {
        return visitor.singleOrNull(this, key);
    }

    @Override
    public Queryable groupBy(Attribute key) {
        return visitor.groupBy(this, key);
    }

    @Override
    public Queryable distinctBy(Attribute key) {
        return visitor.distinctBy(this, key);
    }

    @Override
    public BigDecimal averageBigDecimal(Attribute key) {
        return visitor.averageBigDecimal(this, key);
    }

    @Override
    public BigDecimal averageBigDecimalOrNull(Attribute key) {
        return visitor.averageBigDecimalOrNull(this, key);
    }

    @Override
    public double averageDouble(Attribute key) {
        return visitor.averageDouble(this, key);
    }

    @Override
    public Double averageDoubleOrNull(Attribute key) {
        return visitor.averageDoubleOrNull(this, key);
    }

    @Override
    public int averageInt(Attribute key) {
        return visitor.averageInt(this, key);
    }

    @Override
    public Integer averageIntOrNull(Attribute key) {
        return visitor.averageIntOrNull(this, key);
    }

    @Override
    public long averageLong(Attribute key) {
        return visitor.averageLong(this, key);
    }

    @Override
    public Long averageLongOrNull(Attribute key) {
        return visitor.averageLongOrNull(this, key);
    }

    @Override
    public float averageFloat(Attribute key) {
        return visitor.averageFloat(this, key);
    }

    @Override
    public Float averageFloatOrNull(Attribute key) {
        return visitor.averageFloatOrNull(this, key);
    }

    @Override
    public Queryable takeWhile(Attribute key) {
        return visitor.takeWhile(this, key);
    }

    @Override
    public Queryable skipWhile(Attribute key) {
        return visitor.skipWhile(this, key);
    }

    /**
     * The thenBy variants pass this node as it is; this class does not check whether an ordering
     * was applied first.
     */
    @Override
    public Orderable thenBy(Attribute key) {
        return visitor.thenBy(this, key);
    }

    @Override
    public Orderable thenByDescendingUsing(Attribute key, Comparator comparator) {
        return visitor.thenByDescendingUsing(this, key, comparator);
    }

    @Override
    public Orderable thenByDescending(Attribute key) {
        return visitor.thenByDescending(this, key);
    }

    @Override
    public Orderable thenByUsing(Attribute key, Comparator comparator) {
        return visitor.thenByUsing(this, key, comparator);
    }

    @Override
    public Queryable selectMany(Attribute key) {
        return visitor.selectMany(this, key);
    }

    @Override
    public Queryable where(Attribute key) {
        return visitor.where(this, key);
    }

    /**
     * Passes this node, the other Source and a single key to the visitor, in that order.
     */
    @Override
    public Queryable zip(Source other, Attribute key) {
        return visitor.zip(this, other, key);
    }

}
