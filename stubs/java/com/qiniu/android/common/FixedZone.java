// Stand-in for the Qiniu upload SDK's fixed regions (com.qiniu.android.common.FixedZone).
package com.qiniu.android.common;

public class FixedZone extends Zone {
    public static final FixedZone zone0 = new FixedZone("z0");
    public static final FixedZone zone1 = new FixedZone("z1");
    public static final FixedZone zone2 = new FixedZone("z2");

    public FixedZone(String name) {
        super(name);
    }
}
