/*
 * A pop-up menu sized to its content. Its report item, the only view given a listener here, just
 * hides the window, and setData ignores its argument.
 */
package com.brivadex.qm.window;

import android.app.Activity;
import android.view.View;

import com.brivadex.qm.R;
import com.brivadex.qm.base.BaseWindow;

/**
 * 场馆详情右上角的更多菜单；点菜单外或菜单项关闭
 */
public class SceneDetailMenuWindow extends BaseWindow {

    public SceneDetailMenuWindow(Activity context) {
        super(context, R.layout.window_scene_detail_menu, WRAP_CONTENT, WRAP_CONTENT);
        parent.findViewById(R.id.tv_wind_scene_detail_menu_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    @Override
    public void setData(Object data) {
    }
}
