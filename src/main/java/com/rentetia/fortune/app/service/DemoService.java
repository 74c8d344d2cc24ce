/*
 * Subclass of the framework's BaseService whose init() does nothing.
 */
package com.rentetia.fortune.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {
    @Override
    public void init() {
    }
}
