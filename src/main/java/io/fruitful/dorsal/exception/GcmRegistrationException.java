/*
 * Checked exception, so methods that throw it must declare it; it can wrap a cause.
 */
package io.fruitful.dorsal.exception;

public class GcmRegistrationException extends Exception {

  public GcmRegistrationException() {
    super();
  }

  public GcmRegistrationException(Throwable throwable) {
    super(throwable);
  }
}
