// Stand-in for the CloudWalk liveness SDK (cn.cloudwalk): the outcome of starting the engine.
package cn.cloudwalk.libproject.callback;

public interface InitializeCallBack {
    void onInitializeSuccess();

    void onInitializeFail(Throwable e);
}
