// Stand-in for the Qiniu upload SDK's region (com.qiniu.android.common.Zone).
package com.qiniu.android.common;

public class Zone {
    private final String name;

    protected Zone(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
