/*
 * Declares attribute-driven query operations on top of everything in QueryOperations. They cover
 * scalar results in primitive, boxed and BigDecimal forms, boolean tests, and derived Queryable or
 * Orderable views. Those views may also take another Source, an Equivalence, a Comparator, an int
 * count or a Class. The interface is package-private, so only code in net.valtato.impl can name
 * it.
 */
package net.valtato.impl;

import java.math.BigDecimal;
import java.util.Comparator;

import net.valtato.impl.attr.Attribute;
import net.valtato.impl.function.Equivalence;

interface AttributeEvaluator extends QueryOperations {

    Comparable minComparable(Attribute f);
    Comparable maxComparable(Attribute f);
    long countLong(Attribute f);
    Object lastObject(Attribute f);
    Object firstObject(Attribute f);
    Queryable mapTo(Attribute attr);
    Object rowObjectAt(Attribute attr);
    Object averageObject(Attribute attr);
    /**
     * Each numeric kind appears as a primitive and a boxed method. Only the boxed form can hand
     * back null; the primitive form has no null to return.
     */
    int intValue(Attribute attr);
    Long longBoxed(Attribute attr);
    long longValue(Attribute attr);
    Float floatBoxed(Attribute attr);
    float floatValue(Attribute attr);
    Integer intBoxed(Attribute attr);
    int intResult(Attribute attr);
    Double doubleBoxed(Attribute attr);
    double doubleValue(Attribute attr);
    @Override
    Object findAny();
    /**
     * Two BigDecimal-returning declarations with identical parameter lists; only an implementation
     * tells them apart.
     */
    BigDecimal decimalValue(Attribute attr);
    BigDecimal bigDecimalValue(Attribute attr);
    boolean allMatch(Attribute attr);
    boolean anyMatch(Attribute attr);
    Object objectValue(Attribute attr);
    /**
     * difference is an untyped Object passed next to the attributes; applyToBoth takes two
     * attributes for that one value.
     */
    Object applyTo(Object difference, Attribute f);
    Object applyToBoth(Object difference, Attribute left, Attribute right);
    /**
     * The count is a plain int, and nothing in the signature bounds it.
     */
    Queryable takeCount(int count);
    Queryable castQueryable(Class c);
    Queryable selectLast(Attribute attr);
    Queryable zipWith(Attribute first, Attribute second);
    Queryable zipWith3(Attribute first, Attribute second, Attribute third);
    /**
     * Declarations suffixed With or By add an Equivalence to an otherwise matching operation.
     */
    Queryable zipWith3With(Attribute first, Attribute second, Attribute third, Equivalence equivalence);
    Queryable zipWithBy(Attribute first, Attribute second, Equivalence equivalence);
    Queryable mapWith(Attribute f, Equivalence equivalence);
    Queryable withEquivalence(Equivalence equivalence);
    Queryable joinWith(Source other);
    Queryable joinOn(Source other, Attribute difference);
    Queryable joinOn3(Source other, Attribute leftKey, Attribute rightKey, Attribute difference);
    Queryable joinOn3With(Source other, Attribute leftKey, Attribute rightKey, Attribute difference, Equivalence equivalence);
    Queryable joinWithEquivalence(Source other, Equivalence equivalence);
    Queryable skipCount(int count);
    Queryable filterQueryableType(Class c);
    Queryable orderedFirst(Attribute attr);
    Queryable crossWith(Attribute first, Attribute second);
    Queryable crossWithBy(Attribute first, Attribute second, Equivalence equivalence);
    Queryable unionWith(Source other);
    Queryable unionOn3(Source other, Attribute leftKey, Attribute rightKey, Attribute difference);
    Queryable unionOn3With(Source other, Attribute leftKey, Attribute rightKey, Attribute difference, Equivalence equivalence);
    Queryable unionWithEquivalence(Source other, Equivalence equivalence);
    /**
     * orderAscending and orderDescending take an explicit Comparator and return Orderable;
     * orderedView and orderedReverse, further down, take only the attribute.
     */
    Orderable orderAscending(Attribute attr, Comparator comp);
    Queryable distinct();
    Queryable except(Attribute first, Attribute second);
    Queryable intersectWithQ(Source other);
    Queryable intersectWithEquivalence(Source other, Equivalence equivalence);
    Orderable orderDescending(Attribute attr, Comparator comp);
    Queryable reverse();
    Queryable unionAttrs(Attribute first, Attribute second);
    Queryable exceptWithQ(Source other);
    Queryable selectAll();
    Queryable selectFirst(Attribute attr);
    Queryable selectAllAttr(Attribute attr);
    /**
     * A second block of typed results mirrors the numeric block above under different names, and
     * an implementer must supply both blocks.
     */
    Float floatObject(Attribute attr);
    float floatResult(Attribute attr);
    Long longObject(Attribute attr);
    long longResult(Attribute attr);
    Integer integerObject(Attribute attr);
    int intIndex(Attribute attr);
    Double doubleObject(Attribute attr);
    double doubleResult(Attribute attr);
    BigDecimal decimalObject(Attribute attr);
    BigDecimal decimalResult(Attribute attr);
    Queryable filterBy(Attribute attr);
    Queryable groupedBy(Attribute attr);
    Object firstItem(Attribute attr);
    Object lastItem(Attribute attr);
    Queryable reversed(Attribute attr);
    Queryable sortedView(Attribute attr);
    Queryable mapAttr(Attribute attr);
    Queryable flatMapAttr(Attribute attr);
    Orderable orderedView(Attribute attr);
    Orderable orderedReverse(Attribute attr);

}
