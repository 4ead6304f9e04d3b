package net.valtato.impl;

/**
 * The provider a Queryable belongs to.
 */
public interface Context {
}
