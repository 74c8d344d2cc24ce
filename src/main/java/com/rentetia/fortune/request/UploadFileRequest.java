/*
 * Public-field holder whose single upload field is typed as Object.
 */
package com.rentetia.fortune.request;

public class UploadFileRequest {


    public Object upload;
}
