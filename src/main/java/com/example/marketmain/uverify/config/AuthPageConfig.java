/*
 * Contract for configuring an auth page and handling its resume and release.
 */
package com.example.marketmain.uverify.config;

public interface AuthPageConfig {
    void configAuthPage();

    void onResume();

    /**
     * release the mem
     */
    void release();


}
