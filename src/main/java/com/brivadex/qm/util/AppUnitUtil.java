/*
 * Reads the version code of one hard-coded uni mini-program from the DCUniMPSDK version info and
 * returns it as an int; 0 stands for any missing or unusable value.
 */
package com.brivadex.qm.util;

import android.util.Log;

import com.netease.nim.uikit.common.util.string.StringUtil;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUnitUtil {

    /**
     * 获取UNI版本信息
     */
    public static int getUniVersionCode(){
        String code = "";
        String name = "";
        JSONObject jsonObject = DCUniMPSDK.getInstance().getAppVersionInfo("__UNI__AF11332");
        if(jsonObject != null){
            try {
                // If the code key is missing, getString throws and code stays empty.
                code = jsonObject.getString("code");
                name = jsonObject.getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.i("qm","Uni版本信息--jsonObject=" + jsonObject);
        }  else{
            Log.i("qm","Uni版本信息--1jsonObject=" + jsonObject);
        }
        Log.i("qm","Uni版本信息--code=" + code + "  name=" + name + "   ");

        if(!StringUtil.isEmpty(code)){
            try {
                // A code such as "105" returns 105; a non-integer such as "1.0.5" fails to parse
                // and falls through to 0.
                return Integer.parseInt(code);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }
}
