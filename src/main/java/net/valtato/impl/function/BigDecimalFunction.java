package net.valtato.impl.function;

import java.math.BigDecimal;

/**
 * A function to a BigDecimal.
 */
public interface BigDecimalFunction {

    BigDecimal apply(Object item);

}
