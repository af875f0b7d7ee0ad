package luki.base;

/**
 * Stand-in for the outside library luki.base's AppException: a fetch that failed.
 */
public class AppException extends Exception {
    public AppException(Throwable cause) {
        super(cause);
    }
}
