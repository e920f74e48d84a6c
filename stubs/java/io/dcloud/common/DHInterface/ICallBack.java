// Stand-in for the DCloud SDK's ICallBack (io.dcloud.common.DHInterface): a result callback.
package io.dcloud.common.DHInterface;

public interface ICallBack {
    Object onCallBack(int type, Object args);
}
