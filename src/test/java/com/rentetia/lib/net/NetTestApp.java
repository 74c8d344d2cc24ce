package com.rentetia.lib.net;

import com.market.commonmodule.base.BaseApplication;

/** The application the network layer reads its context from (BaseApplication.getAppContext()). */
public class NetTestApp extends BaseApplication {
}
