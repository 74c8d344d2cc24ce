/*
 * Paging base class: page starts at 1 and pageSize at 50, and subclasses inherit both.
 */
package com.rentetia.fortune.request;

public class HomePageSizeRequest {

    public int page = 1;

    public int pageSize = 50;
}
