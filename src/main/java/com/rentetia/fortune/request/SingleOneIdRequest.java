/*
 * Public-field holder for a single id string, with no paging fields.
 */
package com.rentetia.fortune.request;

public class SingleOneIdRequest {

    public String id;
}
