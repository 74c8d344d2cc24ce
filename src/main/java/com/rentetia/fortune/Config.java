package com.rentetia.fortune;

import com.rentetia.base.BaseApplication;

/**
 * Build facts of the app. isOnline is true in the release (online) environment, as the manifest's
 * IS_RELEASE_ENVIRONMENT flag says; it picks the release or the debug crash-report set-up.
 */
public class Config {

    public static final boolean isOnline = BaseApplication.isReleaseEnvironment();
}
