/*
 * Empty Glide AppGlideModule subclass; it overrides nothing, leaving Glide's default
 * configuration.
 */
package com.example.marketmain.widget;

import com.bumptech.glide.module.AppGlideModule;

public class MainGlideMoudle extends AppGlideModule {
}
