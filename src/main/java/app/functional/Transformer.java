/*
 * Generic single-method function from a P1 value to an R result.
 */
package app.functional;

public interface Transformer<P1, R> {
    R apply(P1 obj);
}
