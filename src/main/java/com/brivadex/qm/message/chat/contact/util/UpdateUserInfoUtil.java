/*
 * Pushes the current user's profile changes to the NIM server: it uploads a local image as the
 * avatar, sets the nickname, or downloads an image from a URL and re-uploads it as the avatar.
 * downloadAvatarUrl chains into updateNimkAvtar with toasts turned off. The avatar path runs in
 * two steps: NosService.upload, then UserUpdateHelper.update with the URL that the upload returns.
 * All results arrive later through request callbacks, and toasts appear only when the caller
 * passes true for isShow or isTip.
 */
package com.brivadex.qm.message.chat.contact.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jrmf360.normallib.base.utils.StringUtil;
import com.jrmf360.normallib.base.utils.ToastUtil;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.storage.StorageType;
import com.netease.nim.uikit.common.util.storage.StorageUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.brivadex.qm.R;
import com.brivadex.qm.message.chat.contact.helper.UserUpdateHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 更新云信服务器个人信息的工具类
 */
public class UpdateUserInfoUtil {


   /**
    * Returns without sending anything when storedPath is null or empty; otherwise the file is
    * uploaded as it is, always labelled image/jpeg whatever its real format.
    */
   public static void updateNimkAvtar(final Context mContext, String storedPath, final boolean isShow ) {
       if(StringUtil.isEmpty(storedPath)){
           return;
       }

       File file = new File(storedPath);

       NIMClient.getService(NosService.class).upload(file, "image/jpeg").setCallback(new RequestCallbackWrapper<String>() {

           @Override
           public void onResult(int code, String url, Throwable exception) {
               // Success needs both code 200 and a non-empty URL; a 200 with an empty URL falls
               // into the failure branch below.
               if (code == 200 && !TextUtils.isEmpty(url)) {
                   LogUtil.i("qm", "upload avatar success, url =" + url);

                   // Both branches send the same AVATAR update with the uploaded URL; only this
                   // branch reports the outcome by toast.
                   if (isShow) {
                       UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, url, new RequestCallbackWrapper<Void>() {
                           @Override
                           public void onResult(int i, Void aVoid, Throwable throwable) {
                               if (isShow){
                                   if (i == 200) {
                                       ToastUtil.showToast(mContext, "更新云信头像成功");
                                   } else {
                                       ToastUtil.showToast(mContext, "更新云信头像失败");
                                   }
                               }
                           }
                       });
                   } else {
                       UserUpdateHelper.update(UserInfoFieldEnum.AVATAR, url, new RequestCallbackWrapper<Void>() {
                           @Override
                           public void onResult(int i, Void aVoid, Throwable throwable) {

                           }
                       });
                   }
               } else {
                   if (isShow){
                       ToastHelper.showToast(mContext, R.string.user_info_update_failed);
                   }
               }
           }
       });
    }

    /**
     * 更新云信昵称
     */
    public static void updateYunxinData(final Context mContext, String nickName, final boolean isTip) {
        // This single callback always closes the progress dialog, even when isTip is false, and
        // toasts only on 200 or 408; any other failure code is silent.
        RequestCallbackWrapper callback = new RequestCallbackWrapper() {
            @Override
            public void onResult(int code, Object result, Throwable exception) {
                DialogMaker.dismissProgressDialog();

                if (code == 200) {
                    if (isTip){
                        ToastHelper.showToast(mContext, R.string.set_nickname_success);
                    }
                } else if (code == 408) {
                    if (isTip){
                        ToastHelper.showToast(mContext, R.string.user_info_update_failed);
                    }
                }
            }
        };

        // The one-entry map only resolves key 1 to the Name field, so the call below updates the
        // nickname.
        Map<Integer, UserInfoFieldEnum> fields = new HashMap<>(1);
        fields.put(1, UserInfoFieldEnum.Name);

        UserUpdateHelper.update(fields.get(1), nickName, callback);

    }

    public static void downloadAvatarUrl(final Context context, String imgUrl) {
        // The path is built from the fixed name AvatarAttachment and is captured here so that the
        // success callback uploads the same file the download wrote.
        final String storedPath = StorageUtil.getWritePath("AvatarAttachment", StorageType.TYPE_FILE);
        RequestCallback<Void> callback = new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.i("qm","下载的文件路径~~~"+storedPath);
                // Passing false keeps the re-upload silent: neither an upload failure nor the
                // profile-update result shows a toast.
                updateNimkAvtar(context,storedPath,false);
            }

            // A failed download or an exception only logs; the avatar stays unchanged and the user
            // sees nothing.
            @Override
            public void onFailed(int code) {
                Log.i("qm","下载的文件路径失败~~~"+storedPath);
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
            }
        };

        NIMClient.getService(NosService.class).download(imgUrl,null,storedPath).setCallback(callback);

    }
}
