/*
 * Explains, in a fixed list, why the app asks for each of seven permissions. onCreate fills
 * permissionInfoBeanList with hard-coded title and reason pairs before building the views.
 * initView then hands that list to a PermissionInfosAdapter in the RecyclerView, so the data step
 * must come first. The acknowledge button notifies the optional handler and then dismisses the
 * dialog.
 */
package com.brivadex.qm.window.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivadex.qm.R;
import com.brivadex.qm.mvp.bean.PermissionInfoBean;
import com.brivadex.qm.window.adapter.PermissionInfosAdapter;

import java.util.ArrayList;
import java.util.List;

public class DisplayPermissionDialog extends Dialog {

    RecyclerView recyclerView;
    TextView tvKnow;
    OnPermissionDialogHandler handler;

    /**
     * Filled only by initData, which appends and never clears. Each dialog instance therefore
     * relies on onCreate running once to hold exactly seven entries.
     */
    List<PermissionInfoBean> permissionInfoBeanList = new ArrayList<>();

    public DisplayPermissionDialog(Context context) {
        super(context,R.style.dialog_tip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_display_permissiones);

        initData();

        initView();
    }

    private void initView(){
        recyclerView=(RecyclerView) findViewById(R.id.recyclerview_dialog_permission);
        tvKnow=(TextView) findViewById(R.id.tv_dialog_permission_iknow);

        // The adapter gets the list that initData has just filled, and its rows follow the list
        // order.
        recyclerView.setAdapter(new PermissionInfosAdapter(getContext(),permissionInfoBeanList));

        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler runs before dismiss, while the dialog is still showing.
                if (handler!=null){
                    handler.OnSureClick();
                }
                dismiss();
            }
        });
    }

    private void initData(){
        // Entries are added in this order: network, device information, photos and files,
        // location, microphone, contacts, and screen wake-up. Each pairs a title with the reason
        // shown under it.
        PermissionInfoBean bean=new PermissionInfoBean();
        bean.setTitle("网络权限");
        bean.setTipContent("获取网络权限请求数据");

        PermissionInfoBean bean1=new PermissionInfoBean();
        bean1.setTitle("获取设备信息");
        bean1.setTipContent("为了给用户推送订单消息通知，区分和辨别用户id");

        PermissionInfoBean bean2=new PermissionInfoBean();
        bean2.setTitle("照片、多媒体内容及文件");
        bean2.setTipContent("用于拍照和扫码，和保存图片到相册中，获取用户中的相册让用户选择图片发送或者发布动态");

        PermissionInfoBean bean3=new PermissionInfoBean();
        bean3.setTitle("获取位置信息");
        bean3.setTipContent("获取用户当前所在的城市和位置，筛选出距离用户最近的商家和电影院和加油站信息");

        PermissionInfoBean bean4=new PermissionInfoBean();
        bean4.setTitle("麦克风权限");
        bean4.setTipContent("方便用户进行语音聊天");

        PermissionInfoBean bean5=new PermissionInfoBean();
        bean5.setTitle("手机通讯录权限");
        bean5.setTipContent("询问获取手机联系人列表，可以添加联系人为好友");

        PermissionInfoBean bean6=new PermissionInfoBean();
        bean6.setTitle("点亮屏幕和解锁广播权限");
        bean6.setTipContent("用户收到订单消息或者聊天消息时，让手机亮屏幕提醒用户");

        permissionInfoBeanList.add(bean);
        permissionInfoBeanList.add(bean1);
        permissionInfoBeanList.add(bean2);
        permissionInfoBeanList.add(bean3);
        permissionInfoBeanList.add(bean4);
        permissionInfoBeanList.add(bean5);
        permissionInfoBeanList.add(bean6);
    }

    /**
     * Only the latest handler is kept; passing null turns off the notification.
     */
    public void setOnPermissionDialogClick(OnPermissionDialogHandler handler){
        this.handler=handler;
    }

    public interface OnPermissionDialogHandler{
        void OnSureClick();
    }
}
