package net.valtato.api.predicates;

/**
 * Something that takes values; Builder adds finish and build.
 */
public interface Sink {
}
