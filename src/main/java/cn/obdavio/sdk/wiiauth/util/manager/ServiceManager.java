package cn.obdavio.sdk.wiiauth.util.manager;

import cn.obdavio.sdk.wiiauth.listener.AuthListener;

/**
 * Holds the listener that liveness results go to (the bound SilentLvdtService).
 */
public class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    public AuthListener authListener;

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return INSTANCE;
    }
}
