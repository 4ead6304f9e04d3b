/*
 * Single-value sink with andThen for chaining another consumer after it.
 */
package net.welvinix;

public interface Consumer {

    public void accept(Object value);

    public Consumer andThen(Consumer consumer);
}
