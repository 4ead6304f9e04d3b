package net.valtato.impl;

/**
 * One operand of an OperandSource.
 */
public interface Operand {
}
