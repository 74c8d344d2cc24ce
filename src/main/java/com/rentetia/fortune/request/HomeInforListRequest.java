/*
 * Paged holder that adds an adviserId string to the inherited page fields.
 */
package com.rentetia.fortune.request;

public class HomeInforListRequest extends HomePageSizeRequest{

      public String  adviserId;

}
