/*
 * Unchecked application exception with the four standard RuntimeException constructors; callers
 * need not declare or catch it.
 */
package io.fruitful.dorsal.exception;

public class DorsalException extends RuntimeException {
  public DorsalException() {
    super();
  }

  public DorsalException(String message) {
    super(message);
  }

  public DorsalException(String message, Throwable cause) {
    super(message, cause);
  }

  public DorsalException(Throwable cause) {
    super(cause);
  }
}
