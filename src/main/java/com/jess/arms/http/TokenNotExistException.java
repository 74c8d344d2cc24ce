/*
 * Unchecked exception that only carries the message given to its constructor.
 */
package com.jess.arms.http;

public class TokenNotExistException extends RuntimeException {

    public TokenNotExistException(String message) {
        super(message);
    }
}
