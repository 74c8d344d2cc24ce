/*
 * Public-field holder for a group id (default "0") and a list of security codes.
 */
package com.rentetia.fortune.request;

import java.util.List;

public class AddStockRequest {

    //分組id
    public String groupId = "0";
    //code數組
    public List<String> secCodes;

}
