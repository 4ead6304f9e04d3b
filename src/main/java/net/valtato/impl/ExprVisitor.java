/*
 * Lists every query operation as a method that takes the source Queryable first, followed by that
 * operation's own arguments. Forms that build a new query return Queryable, and the ordering forms
 * return Orderable. The rest return a value: a boolean, a number, an element as Object, or a
 * Comparable. The visitOp methods repeat node shapes, and the ones for ordered nodes take an
 * Orderable source. Each implementation decides per method whether to record or to throw.
 */
package net.valtato.impl;

import java.math.BigDecimal;
import java.util.Comparator;

import net.valtato.impl.attribute.Attribute;
import net.valtato.impl.equivalence.Equivalence;

/**
 * Takes each query operation on a Queryable. BaseExpr hands every call to one; an expression node
 * replays its operation into one through accept. {@link Context2} records the calls as nodes.
 */
interface ExprVisitor {

    /**
     * The aggregate and join forms take several attributes in a fixed order, key then key2 then
     * key3. A Using form adds an Equivalence as the last parameter.
     */
    Queryable aggregate(Queryable source, Attribute key, Attribute key2, Attribute key3);

    Queryable aggregateUsing(Queryable source, Attribute key, Attribute key2, Attribute key3, Equivalence mode);

    boolean all(Queryable source, Attribute key);

    boolean any(Queryable source, Attribute key);

    /**
     * Each numeric form comes in two versions. One returns a primitive, which cannot hold null;
     * the OrNull version returns the wrapper type, which can.
     */
    BigDecimal averageBigDecimal(Queryable source, Attribute key);

    BigDecimal averageBigDecimalOrNull(Queryable source, Attribute key);

    double averageDouble(Queryable source, Attribute key);

    Double averageDoubleOrNull(Queryable source, Attribute key);

    float averageFloat(Queryable source, Attribute key);

    Float averageFloatOrNull(Queryable source, Attribute key);

    int averageInt(Queryable source, Attribute key);

    Integer averageIntOrNull(Queryable source, Attribute key);

    long averageLong(Queryable source, Attribute key);

    Long averageLongOrNull(Queryable source, Attribute key);

    /**
     * Takes a Class rather than an attribute, as ofType does.
     */
    Queryable cast(Queryable source, Class type);

    /**
     * Operations on two inputs take the other as a Source, so any Source can be passed, such as
     * one from Iterators.from, not only a Queryable.
     */
    Queryable concat(Queryable source, Source other);

    int count(Queryable source, Attribute key);

    Queryable countBy(Queryable source, Attribute key);

    long countLong(Queryable source, Attribute key);

    Queryable defaultIfEmpty(Queryable source);

    Queryable distinct(Queryable source);

    Queryable distinctBy(Queryable source, Attribute key);

    Queryable distinctByUsing(Queryable source, Attribute key, Equivalence mode);

    Queryable distinctUsing(Queryable source, Equivalence mode);

    Queryable entries(Queryable source);

    Queryable except(Queryable source, Source other);

    Queryable exceptUsing(Queryable source, Source other, Equivalence mode);

    /**
     * Element results are typed Object, so callers cast them.
     */
    Object first(Queryable source, Attribute key);

    Object firstOrNull(Queryable source, Attribute key);

    Queryable flatten(Queryable source);

    Object get(Queryable source, Attribute key);

    /**
     * getOrDefault and lookup take a plain Object value between the source and the attributes.
     */
    Object getOrDefault(Queryable source, Object value, Attribute key);

    Queryable groupBy(Queryable source, Attribute key);

    Queryable groupByMapping(Queryable source, Attribute key, Attribute key2);

    Queryable groupJoin(Queryable source, Source other, Attribute key, Attribute key2, Attribute key3);

    Queryable groupJoinUsing(Queryable source, Source other, Attribute key, Attribute key2, Attribute key3, Equivalence mode);

    Queryable indexBy(Queryable source, Attribute key);

    Queryable intersect(Queryable source, Source other);

    Queryable intersectUsing(Queryable source, Source other, Equivalence mode);

    Queryable join(Queryable source, Source other, Attribute key, Attribute key2, Attribute key3);

    Queryable joinUsing(Queryable source, Source other, Attribute key, Attribute key2, Attribute key3, Equivalence mode);

    Queryable keys(Queryable source);

    Object last(Queryable source, Attribute key);

    Object lastOrNull(Queryable source, Attribute key);

    /**
     * Same shape as visitOpD: a source and an int count.
     */
    Queryable limit(Queryable source, int count);

    Object lookup(Queryable source, Object value, Attribute key, Attribute key2);

    Comparable max(Queryable source, Attribute key);

    Queryable maxBy(Queryable source, Attribute key);

    Queryable merge(Queryable source, Source other);

    Queryable mergeUsing(Queryable source, Source other, Equivalence mode);

    Comparable min(Queryable source, Attribute key);

    Queryable minBy(Queryable source, Attribute key);

    Queryable ofType(Queryable source, Class type);

    /**
     * The ordering forms return Orderable, the type thenBy needs its source to be at run time.
     */
    Orderable orderBy(Queryable source, Attribute key);

    Orderable orderByDescending(Queryable source, Attribute key);

    Orderable orderByDescendingUsing(Queryable source, Attribute key, Comparator comparator);

    Orderable orderByUsing(Queryable source, Attribute key, Comparator comparator);

    Queryable reverse(Queryable source);

    Queryable select(Queryable source, Attribute key);

    Queryable selectMany(Queryable source, Attribute key);

    Object single(Queryable source, Attribute key);

    Object singleOrNull(Queryable source, Attribute key);

    Queryable skip(Queryable source, int count);

    Queryable skipWhile(Queryable source, Attribute key);

    Queryable snapshot(Queryable source);

    Queryable sorted(Queryable source);

    Queryable sortedDescending(Queryable source);

    BigDecimal sumBigDecimal(Queryable source, Attribute key);

    BigDecimal sumBigDecimalOrNull(Queryable source, Attribute key);

    double sumDouble(Queryable source, Attribute key);

    Double sumDoubleOrNull(Queryable source, Attribute key);

    float sumFloat(Queryable source, Attribute key);

    Float sumFloatOrNull(Queryable source, Attribute key);

    int sumInt(Queryable source, Attribute key);

    Integer sumIntOrNull(Queryable source, Attribute key);

    long sumLong(Queryable source, Attribute key);

    Long sumLongOrNull(Queryable source, Attribute key);

    Queryable takeWhile(Queryable source, Attribute key);

    /**
     * The thenBy forms take their source as Queryable, so an implementation has to check or cast
     * it. Context2 casts it to Orderable.
     */
    Orderable thenBy(Queryable source, Attribute key);

    Orderable thenByDescending(Queryable source, Attribute key);

    Orderable thenByDescendingUsing(Queryable source, Attribute key, Comparator comparator);

    Orderable thenByUsing(Queryable source, Attribute key, Comparator comparator);

    Queryable toLookup(Queryable source, Attribute key, Attribute key2);

    Queryable toLookupUsing(Queryable source, Attribute key, Attribute key2, Equivalence mode);

    Queryable toMap(Queryable source, Attribute key, Attribute key2);

    Queryable toMapUsing(Queryable source, Attribute key, Attribute key2, Equivalence mode);

    Queryable toMultimap(Queryable source, Attribute key, Attribute key2);

    Queryable union(Queryable source, Source other);

    Queryable unionUsing(Queryable source, Source other, Equivalence mode);

    Queryable unordered(Queryable source);

    Queryable values(Queryable source);

    /**
     * The visitOp forms for ordered nodes take an Orderable source but are declared to return only
     * Queryable.
     */
    Queryable visitOpAttr(Orderable source, Attribute key);

    Queryable visitOpAttrCmp(Orderable source, Attribute key, Comparator comparator);

    Queryable visitOpBind(Orderable source, Attribute key);

    Queryable visitOpBindCmp(Orderable source, Attribute key, Comparator comparator);

    /**
     * The remaining visitOp forms take a plain Queryable source together with a count, a second
     * Source with an Equivalence, a second Source alone, or one attribute.
     */
    Queryable visitOpD(Queryable source, int count);

    Queryable visitOpDBind(Queryable source, Source other, Equivalence mode);

    Queryable visitOpE(Queryable source, Source other);

    Queryable visitOpF(Queryable source, Attribute key);

    Queryable visitOpH(Queryable source, Attribute key);

    Queryable visitOpI(Queryable source, Attribute key);

    Queryable visitOpJ(Queryable source, Attribute key);

    Queryable visitOpK(Queryable source, Attribute key);

    Queryable visitOpL(Queryable source, Attribute key);

    Queryable visitOpM(Queryable source, Attribute key);

    Queryable visitOpN(Queryable source, Attribute key);

    Queryable visitOpO(Queryable source, Attribute key);

    Queryable visitOpP(Queryable source, Attribute key);

    Queryable visitOpQ(Queryable source, Attribute key);

    Queryable visitOpR(Queryable source, Attribute key);

    Queryable visitOpS(Queryable source, Attribute key);

    Queryable where(Queryable source, Attribute key);

    /**
     * zip is the only form that pairs another Source with a single attribute.
     */
    Queryable zip(Queryable source, Source other, Attribute key);
}
