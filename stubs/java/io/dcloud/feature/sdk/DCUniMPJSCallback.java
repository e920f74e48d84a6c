// Stand-in for the DCloud uni-MP SDK's DCUniMPJSCallback (io.dcloud.feature.sdk): answers a mini-program's event.
package io.dcloud.feature.sdk;

public class DCUniMPJSCallback {
}
