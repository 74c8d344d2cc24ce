/*
 * Public-field holder whose single upload field is an android.graphics.Bitmap.
 */
package com.rentetia.fortune.request;

import android.graphics.Bitmap;

public class UploadRequest {


    public Bitmap upload;
}
