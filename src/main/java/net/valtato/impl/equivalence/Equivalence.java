package net.valtato.impl.equivalence;

/**
 * The expression nodes' name for {@link net.valtato.impl.function.Equivalence}.
 */
public interface Equivalence extends net.valtato.impl.function.Equivalence {
}
