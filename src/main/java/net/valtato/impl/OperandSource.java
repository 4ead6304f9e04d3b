/*
 * Source that also exposes five Operand accessors: first four and last.
 */
package net.valtato.impl;

public interface OperandSource extends Source {

    Operand first();
    Operand second();
    Operand third();
    Operand fourth();
    Operand last();

}
