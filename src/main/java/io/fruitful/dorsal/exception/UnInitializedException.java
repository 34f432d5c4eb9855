/*
 * Unchecked exception offering the standard message and cause constructors. As a RuntimeException
 * it needs no throws clause.
 */
package io.fruitful.dorsal.exception;

public class UnInitializedException extends RuntimeException{
    public UnInitializedException() {
        super();
    }

    public UnInitializedException(String message) {
        super(message);
    }

    public UnInitializedException(String message, Throwable cause) {
        super(message, cause);
    }

    public UnInitializedException(Throwable cause) {
        super(cause);
    }
}
