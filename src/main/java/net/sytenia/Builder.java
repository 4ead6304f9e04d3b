/*
 * Sink extended with finish() and build(); the build result is typed only as Object.
 */
package net.sytenia;

import net.valtato.api.predicates.Sink;

public interface Builder extends Sink {

    public void finish();

    public Object build();
}
