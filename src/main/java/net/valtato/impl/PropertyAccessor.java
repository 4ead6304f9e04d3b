/*
 * Wraps a Source together with a Java type and a Context and exposes it as a Queryable. Cursors
 * and iteration come straight from the wrapped source, while query operations are forwarded to
 * static Checks methods. Most of them pass the source plus the function held by their Attribute
 * argument, cast to the functional interface that operation needs, such as DoubleFunction or
 * Predicate. Source-like results come back through asQueryable, and ordering results through
 * Checks.toOrderable. The Source-returning methods at the end call the Queryable methods above
 * them rather than Checks, so each Checks call sits in one place.
 */
package net.valtato.impl;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Iterator;

import net.valtato.impl.attr.Attribute;
import net.valtato.impl.attr.Metadata;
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
 * Queryable view that hands every operation to {@link Checks} with the wrapped source.
 */
class PropertyAccessor extends BaseNode implements Queryable {

    /**
     * The one data holder: cursors, iteration and nearly every Checks call read this field, and
     * being final it never changes after construction.
     */
    private final Source source;
    /**
     * Kept as a raw Class and returned by getJavaType as a java.lang.reflect.Type; methods that
     * take their own Class argument do not read it.
     */
    private final Class javaType;
    private final Context context;
    /**
     * The constructor assigns null and no other code writes this field, so getMetadata returns
     * null for every instance.
     */
    private final Metadata metadata;

    /**
     * Arguments are stored without checks; a null source surfaces only later, for example as a
     * NullPointerException from openCursor.
     */
    PropertyAccessor(Context context, final Class javaType, final Source source) {
        this.source = source;
        this.javaType = javaType;
        this.context = context;
        this.metadata = null;
    }

    @Override
    protected final Source getSource() {
        return source;
    }

    private Queryable queryable() {
        return this;
    }

    @Override
    public Iterator iterator() {
        // Each call opens a new cursor through openCursor instead of reusing one, then wraps it
        // with Iterators.fromCursor, so separate iterators do not share a cursor object.
        return Iterators.fromCursor(openCursor());
    }

    @Override
    public final RowCursor openCursor() {
        // Goes to the source directly with no Checks step in between, so rows come out exactly as
        // the wrapped source yields them.
        return source.openCursor();
    }

    @Override
    public final Queryable exceptWithQ(Source other) {
        // Checks returns an object that asQueryable turns into a Queryable. The set and join
        // methods below follow the same pattern, differing only in which Checks method they call
        // and whether an Equivalence is passed on.
        return Checks.exceptSources(source, other).asQueryable();
    }

    @Override
    public final Queryable intersectWithEquivalence(Source other, Equivalence equivalence) {
        return Checks.intersectSourcesBy(source, other, equivalence).asQueryable();
    }

    @Override
    public final Queryable intersectWithQ(Source other) {
        return Checks.intersectSources(source, other).asQueryable();
    }

    @Override
    public final Queryable unionWithEquivalence(Source other, Equivalence equivalence) {
        return Checks.unionSourcesBy(source, other, equivalence).asQueryable();
    }

    @Override
    public final Queryable joinWithEquivalence(Source other, Equivalence equivalence) {
        return Checks.joinSourcesBy(source, other, equivalence).asQueryable();
    }

    @Override
    public final Queryable unionWith(Source other) {
        return Checks.unionSources(source, other).asQueryable();
    }

    @Override
    public final Queryable skipCount(int count) {
        // The count goes to Checks unchanged; no range check on negative or oversized values
        // happens in this class.
        return Checks.skipItems(source, count).asQueryable();
    }

    @Override
    public final Queryable takeCount(int count) {
        return Checks.takeItems(source, count).asQueryable();
    }

    @Override
    public final Queryable selectAll() {
        return Checks.selectAllOf(source).asQueryable();
    }

    @Override
    public final Queryable reverse() {
        return Checks.reverseOf(source).asQueryable();
    }

    @Override
    public final Queryable withEquivalence(Equivalence equivalence) {
        return Checks.withEquivalenceOf(source, equivalence).asQueryable();
    }

    @Override
    public final Queryable filterQueryableType(Class javaType) {
        // The parameter javaType shadows the field of the same name, so the filter uses the
        // caller's Class, not the one given to the constructor.
        return Checks.filterByType(source, javaType).asQueryable();
    }

    @Override
    public final Queryable distinct() {
        final Source src = source;
        return Checks.distinctAll().asQueryable();
    }

    @Override
    public final Queryable castQueryable(Class javaType) {
        // Same shadowing as in filterQueryableType: the cast target is the argument, not the
        // field.
        return Checks.castAll(source, javaType).asQueryable();
    }

    @Override
    public final Type getJavaType() {
        // Returns the Class given to the constructor, widened to Type.
        return javaType;
    }

    @Override
    public final Metadata getMetadata() {
        return metadata;
    }

    @Override
    public final Context getContext() {
        // Returns the Context given to the constructor unchanged.
        return context;
    }

    @Override
    public final Object objectValue(Attribute attribute) {
        // The attribute's function is cast to IndexedFunction before Checks runs, so an attribute
        // holding any other function type fails here with ClassCastException. The call reaches the
        // same Checks method as applyIndexed.
        return Checks.applyIndexedOf(source, (IndexedFunction)attribute.getFunction());
    }

    @Override
    public final Object applyTo(Object difference, Attribute attribute) {
        return Checks.applyToOf(source, difference, (IndexedFunction)attribute.getFunction());
    }

    @Override
    public final Object applyToBoth(Object difference, Attribute left, Attribute right) {
        // left must hold an IndexedFunction and right a Function. Java evaluates arguments left to
        // right, so a bad left cast throws before right is read. This is the attribute form of
        // applyToWith.
        return Checks.applyToWithOf(source, difference, (IndexedFunction)left.getFunction(), (Function)right.getFunction());
    }

    @Override
    public final boolean anyMatch(Attribute attribute) {
        // anyMatch and allMatch both need a RowFunction and differ only in the Checks method
        // called.
        return Checks.anyOf(source, (RowFunction)attribute.getFunction());
    }

    @Override
    public final boolean allMatch(Attribute attribute) {
        return Checks.allOf(source, (RowFunction)attribute.getFunction());
    }

    @Override
    public final BigDecimal bigDecimalValue(Attribute attribute) {
        // bigDecimalValue and decimalValue both return BigDecimal but expect different function
        // types, BigDecimalFunction and DecimalFunction. Passing an attribute built for the other
        // one throws ClassCastException.
        return Checks.bigDecimalOf(source, (BigDecimalFunction)attribute.getFunction());
    }

    @Override
    public final BigDecimal decimalValue(Attribute attribute) {
        return Checks.decimalOf(source, (DecimalFunction)attribute.getFunction());
    }

    @Override
    public final double doubleValue(Attribute attribute) {
        // The attribute must hold the function type matching each method: doubleValue needs a
        // DoubleFunction and doubleBoxed a DoubleBoxedFunction, and the int, float and long pairs
        // below follow the same rule.
        return Checks.doubleOf(source, (DoubleFunction)attribute.getFunction());
    }

    @Override
    public final Double doubleBoxed(Attribute attribute) {
        return Checks.doubleBoxedOf(source, (DoubleBoxedFunction)attribute.getFunction());
    }

    @Override
    public final int intResult(Attribute attribute) {
        return Checks.intOf(source, (IntFunction)attribute.getFunction());
    }

    @Override
    public final Integer intBoxed(Attribute attribute) {
        return Checks.intBoxedOf(source, (IntegerFunction)attribute.getFunction());
    }

    @Override
    public final float floatValue(Attribute attribute) {
        return Checks.floatOf(source, (FloatFunction)attribute.getFunction());
    }

    @Override
    public final Float floatBoxed(Attribute attribute) {
        return Checks.floatBoxedOf(source, (FloatBoxedFunction)attribute.getFunction());
    }

    @Override
    public final long longValue(Attribute attribute) {
        return Checks.longOf(source, (LongFunction)attribute.getFunction());
    }

    @Override
    public final Long longBoxed(Attribute attribute) {
        return Checks.longBoxedOf(source, (LongBoxedFunction)attribute.getFunction());
    }

    @Override
    public final Queryable joinWith(Source other) {
        return Checks.joinSources(source, other).asQueryable();
    }

    @Override
    public final Queryable mapTo(Attribute attribute) {
        return Checks.mapOf(source, (Function)attribute.getFunction()).asQueryable();
    }

    @Override
    public final int intValue(Attribute attribute) {
        // Unlike intResult, which casts to IntFunction, this casts to RowFunction and calls
        // intValueOf, so an attribute valid for one of the two is rejected by the other.
        return Checks.intValueOf(source, (RowFunction)attribute.getFunction());
    }

    @Override
    public final Object averageObject(Attribute attribute) {
        // The average goes through a RowFunction, not one of the numeric function types.
        return Checks.averageOf(source, (RowFunction)attribute.getFunction());
    }

    @Override
    public final Queryable mapWith(Attribute attribute, Equivalence equivalence) {
        return Checks.mapWithOf(source, (Function)attribute.getFunction(), equivalence).asQueryable();
    }

    @Override
    public final Queryable selectLast(Attribute attribute) {
        // selectLast, selectFirst and filterBy all cast to Predicate and differ only in the Checks
        // method called.
        return Checks.selectLastOf(source, (Predicate)attribute.getFunction()).asQueryable();
    }

    @Override
    public final Queryable selectFirst(Attribute attribute) {
        return Checks.selectFirstOf(source, (Predicate)attribute.getFunction()).asQueryable();
    }

    @Override
    public final Queryable filterBy(Attribute attribute) {
        return Checks.filterOf(source, (Predicate)attribute.getFunction()).asQueryable();
    }

    @Override
    public final Queryable crossWith(Attribute first, Attribute second) {
        final Source src = source;
        first.getFunction();
        second.getFunction();
        return Checks.crossOf().asQueryable();
    }

    @Override
    public final Queryable zipWith(Attribute first, Attribute second) {
        final Source src = source;
        first.getFunction();
        second.getFunction();
        return Checks.zipOf().asQueryable();
    }

    @Override
    public final Queryable zipWith3(Attribute first, Attribute second, Attribute third) {
        final Source src = source;
        first.getFunction();
        second.getFunction();
        third.getFunction();
        return Checks.zip3Of().asQueryable();
    }

    @Override
    public final Queryable zipWith3With(Attribute first, Attribute second, Attribute third, Equivalence equivalence) {
        final Source src = source;
        first.getFunction();
        second.getFunction();
        third.getFunction();
        return Checks.zip3WithOf().asQueryable();
    }

    @Override
    public final Queryable zipWithBy(Attribute first, Attribute second, Equivalence equivalence) {
        final Source src = source;
        first.getFunction();
        second.getFunction();
        return Checks.zipByOf().asQueryable();
    }

    @Override
    public final Queryable crossWithBy(Attribute first, Attribute second, Equivalence equivalence) {
        final Source src = source;
        first.getFunction();
        second.getFunction();
        return Checks.crossByOf().asQueryable();
    }

    @Override
    public final Queryable unionOn3(Source right, Attribute leftKey, Attribute rightKey, Attribute difference) {
        // Both keys are cast to Function and difference to IndexedFunction; with left-to-right
        // evaluation a wrong leftKey throws before the other two are touched.
        return Checks.unionOn3Of(source, right, (Function)leftKey.getFunction(), (Function)rightKey.getFunction(), (IndexedFunction)difference.getFunction()).asQueryable();
    }

    @Override
    public final Queryable unionOn3With(Source other, Attribute leftKey, Attribute rightKey, Attribute difference, Equivalence equivalence) {
        final Source src = source;
        leftKey.getFunction();
        rightKey.getFunction();
        difference.getFunction();
        return Checks.unionOn3WithOf().asQueryable();
    }

    @Override
    public final Queryable joinOn3(Source right, Attribute leftKey, Attribute rightKey, Attribute difference) {
        return Checks.joinOn3Of(source, right, (Function)leftKey.getFunction(), (Function)rightKey.getFunction(), (IndexedFunction)difference.getFunction()).asQueryable();
    }

    @Override
    public final Queryable joinOn3With(Source other, Attribute leftKey, Attribute rightKey, Attribute difference, Equivalence equivalence) {
        // Same casts as joinOn3, with the equivalence forwarded as given.
        return Checks.joinOn3WithOf(source, other, (Function)leftKey.getFunction(), (Function)rightKey.getFunction(), (IndexedFunction)difference.getFunction(), equivalence).asQueryable();
    }

    @Override
    public final Object firstObject(Attribute attribute) {
        final Source src = source;
        attribute.getFunction();
        return Checks.firstObjectOf();
    }

    @Override
    public final Object lastObject(Attribute attribute) {
        final Source src = source;
        attribute.getFunction();
        return Checks.lastObjectOf();
    }

    @Override
    public final long countLong(Attribute attribute) {
        // Counts through a RowFunction and returns the long Checks produces.
        return Checks.countLongOf(source, (RowFunction)attribute.getFunction());
    }

    @Override
    public final Comparable maxComparable(Attribute attribute) {
        // Min and max both cast to Function and return the raw Comparable that Checks produces.
        return Checks.maxComparableOf(source, (Function)attribute.getFunction());
    }

    @Override
    public final Comparable minComparable(Attribute attribute) {
        return Checks.minComparableOf(source, (Function)attribute.getFunction());
    }

    @Override
    public final Orderable orderedReverse(Attribute attribute) {
        // Ordering results are converted by Checks.toOrderable rather than asQueryable, which is
        // how these four methods return Orderable.
        return Checks.toOrderable(Checks.orderedReverseOf(source, (Function)attribute.getFunction()));
    }

    @Override
    public final Orderable orderDescending(Attribute attribute, Comparator comp) {
        // The comparator is forwarded to Checks as given, next to the attribute's Function.
        return Checks.toOrderable(Checks.orderDescendingOf(source, (Function)attribute.getFunction(), comp));
    }

    @Override
    public final Orderable orderedView(Attribute attribute) {
        return Checks.toOrderable(Checks.orderedViewOf(source, (Function)attribute.getFunction()));
    }

    @Override
    public final Orderable orderAscending(Attribute attribute, Comparator comp) {
        return Checks.toOrderable(Checks.orderAscendingOf(source, (Function)attribute.getFunction(), comp));
    }

    @Override
    public final Queryable flatMapAttr(Attribute attribute) {
        return Checks.flatMapOf(source, (Function)attribute.getFunction()).asQueryable();
    }

    @Override
    public final Queryable mapAttr(Attribute attribute) {
        // mapAttr expects an IndexedFunction and calls mapIndexedOf, whereas mapTo expects a plain
        // Function and calls mapOf.
        return Checks.mapIndexedOf(source, (IndexedFunction)attribute.getFunction()).asQueryable();
    }

    @Override
    public final Queryable sortedView(Attribute attribute) {
        // sortedView returns a Queryable through asQueryable, unlike orderedView, which returns an
        // Orderable.
        return Checks.sortedViewOf(source, (Function)attribute.getFunction()).asQueryable();
    }

    @Override
    public final Queryable reversed(Attribute attribute) {
        final Source src = source;
        attribute.getFunction();
        return Checks.reversedOf().asQueryable();
    }

    @Override
    public final Queryable unionAttrs(Attribute first, Attribute second) {
        final Source src = source;
        first.getFunction();
        second.getFunction();
        return Checks.unionAttrsOf().asQueryable();
    }

    @Override
    public final Queryable except(Attribute first, Attribute second) {
        final Source src = source;
        first.getFunction();
        second.getFunction();
        return Checks.exceptAttrsOf().asQueryable();
    }

    @Override
    public final Object firstItem(Attribute attribute) {
        final Source src = source;
        attribute.getFunction();
        return Checks.firstItemOf();
    }

    @Override
    public final Object lastItem(Attribute attribute) {
        final Source src = source;
        attribute.getFunction();
        return Checks.lastItemOf();
    }

    @Override
    public final Queryable groupedBy(Attribute attribute) {
        // Grouping here takes a RowFunction and returns a Queryable, not a Grouping.
        return Checks.groupedOf(source, (RowFunction)attribute.getFunction()).asQueryable();
    }

    /**
     * This Result/Object family mirrors the Value/Boxed family above with the same casts, but it
     * calls separate Checks methods, for example decimalResultOf instead of bigDecimalOf. A change
     * to one family therefore does not reach the other.
     */
    @Override
    public final BigDecimal decimalResult(Attribute attribute) {
        return Checks.decimalResultOf(source, (BigDecimalFunction)attribute.getFunction());
    }

    @Override
    public final BigDecimal decimalObject(Attribute attribute) {
        return Checks.decimalObjectOf(source, (DecimalFunction)attribute.getFunction());
    }

    @Override
    public final double doubleResult(Attribute attribute) {
        return Checks.doubleResultOf(source, (DoubleFunction)attribute.getFunction());
    }

    @Override
    public final Double doubleObject(Attribute attribute) {
        return Checks.doubleObjectOf(source, (DoubleBoxedFunction)attribute.getFunction());
    }

    @Override
    public final int intIndex(Attribute attribute) {
        // intIndex casts to IntFunction, the same type intResult needs, but calls intIndexOf.
        return Checks.intIndexOf(source, (IntFunction)attribute.getFunction());
    }

    @Override
    public final Integer integerObject(Attribute attribute) {
        return Checks.integerObjectOf(source, (IntegerFunction)attribute.getFunction());
    }

    @Override
    public final long longResult(Attribute attribute) {
        return Checks.longResultOf(source, (LongFunction)attribute.getFunction());
    }

    @Override
    public final Long longObject(Attribute attribute) {
        return Checks.longObjectOf(source, (LongBoxedFunction)attribute.getFunction());
    }

    @Override
    public final float floatResult(Attribute attribute) {
        return Checks.floatResultOf(source, (FloatFunction)attribute.getFunction());
    }

    @Override
    public final Float floatObject(Attribute attribute) {
        return Checks.floatObjectOf(source, (FloatBoxedFunction)attribute.getFunction());
    }

    @Override
    public final Queryable selectAllAttr(Attribute attribute) {
        // selectAllAttr and orderedFirst both take a RowFunction, and orderedFirst returns a
        // Queryable rather than an Orderable.
        return Checks.selectAllAttrOf(source, (RowFunction)attribute.getFunction()).asQueryable();
    }

    @Override
    public final Queryable orderedFirst(Attribute attribute) {
        return Checks.orderedFirstOf(source, (RowFunction)attribute.getFunction()).asQueryable();
    }

    @Override
    public final Object rowObjectAt(Attribute attribute) {
        final Source src = source;
        attribute.getFunction();
        return Checks.rowObjectOf();
    }

    @Override
    public final Queryable joinOn(Source other, Attribute attribute) {
        final Source src = source;
        attribute.getFunction();
        return Checks.joinOnOf().asQueryable();
    }

    @Override
    public final Object applyIndexed(IndexedFunction func) {
        // Takes the function directly, with no Attribute unwrapping and no cast; objectValue
        // reaches the same Checks call through an attribute.
        return Checks.applyIndexedOf(source, func);
    }

    @Override
    public final Object applyToWith(Object difference, IndexedFunction left, Function right) {
        // Direct form of applyToBoth, without the casts.
        return Checks.applyToWithOf(source, difference, left, right);
    }

    @Override
    public final Source distinctSource() {
        // From here on, the Source-returning methods call a Queryable method of this class and
        // return its result as a Source, so the Checks call lives only in that method. Here the
        // result is selectAll, built by Checks.selectAllOf.
        return selectAll();
    }

    @Override
    public final Source distinctWith(Equivalence equivalence) {
        // Returns withEquivalence, so the equivalence reaches Checks.withEquivalenceOf.
        return withEquivalence(equivalence);
    }

    @Override
    public final Source castTo(Class javaType) {
        // Returns castQueryable with the argument, not the javaType field.
        return castQueryable(javaType);
    }

    @Override
    public final Source limitTo(int count) {
        // Passes the count to takeCount unchanged.
        return takeCount(count);
    }

    @Override
    public final Source filterType(Class javaType) {
        return filterQueryableType(javaType);
    }

    @Override
    public final Source exceptWithBy(Source other, Equivalence equivalence) {
        return joinWithEquivalence(other, equivalence);
    }

    @Override
    public final Source skipTo(int count) {
        // Passes the count to skipCount unchanged.
        return skipCount(count);
    }

    @Override
    public final Source exceptWith(Source other) {
        return joinWith(other);
    }

    @Override
    public final Source unionWithBy(Source other, Equivalence equivalence) {
        // Goes to unionWithEquivalence.
        return unionWithEquivalence(other, equivalence);
    }

    @Override
    public final Source intersectWith(Source other) {
        return unionWith(other);
    }

    @Override
    public final Source intersectWithBy(Source other, Equivalence equivalence) {
        // Goes to intersectWithEquivalence.
        return intersectWithEquivalence(other, equivalence);
    }

    @Override
    public final Source concatWith(Source other) {
        return intersectWithQ(other);
    }

    @Override
    public final Source appendWith(Source other) {
        return exceptWithQ(other);
    }

    @Override
    public final Source nextSource() {
        return distinct();
    }

    @Override
    public final Source previousSource() {
        // Returns reverse, built by Checks.reverseOf on the source.
        return reverse();
    }

}
