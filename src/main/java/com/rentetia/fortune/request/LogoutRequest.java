/*
 * Public-field holder for a single integer deviceType, which defaults to zero.
 */
package com.rentetia.fortune.request;

public class LogoutRequest {
     public int deviceType;
}
