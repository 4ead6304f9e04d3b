package net.valtato.impl.function;

import java.math.BigDecimal;

/**
 * A function to a BigDecimal, which may be null.
 */
public interface DecimalFunction {

    BigDecimal apply(Object item);

}
