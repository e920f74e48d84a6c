/*
 * Service subclass whose init hook is empty, so it does no setup.
 */
package com.brivadex.qm.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {

    @Override
    public void init() {

    }

}
