package net.valtato.impl;

/**
 * The schema a TypedRef belongs to.
 */
public interface Schema {
}
