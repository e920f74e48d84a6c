// Stand-in for the NetEase NIM UIKit per-session settings (com.netease.nim.uikit.api.model.session.SessionCustomization):
// the actions of the session screen's "+" panel.
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;
}
