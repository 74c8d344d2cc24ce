/*
 * Unchecked exception with no message or fields of its own.
 */
package com.jess.arms.http;

public class TokenInvalidException extends RuntimeException {
}
