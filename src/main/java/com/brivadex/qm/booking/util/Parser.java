/*
 * Reads the raw JSON resource of categories, parses it with Gson into DataResult, and flattens
 * every category's food list into one list of ProduceBean in category order. Each product carries
 * its category title as its type and its category's index as its selection id, so products can be
 * mapped back to their category. An IOException while reading gives null rather than an empty
 * list, and the stream is closed in finally either way.
 */
package com.brivadex.qm.booking.util;

import android.content.Context;

import com.google.gson.Gson;
import com.brivadex.qm.R;
import com.brivadex.qm.booking.bean.DataResult;
import com.brivadex.qm.booking.bean.ProduceBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Parser {
    /**
     * 从 raw 资源 food_json 读取并解析商品列表
     * @param context
     * @return 解析失败时返回 null
     */
    static public List<ProduceBean> getCateProductList(Context context){
        InputStream inputStream = context.getResources().openRawResource(R.raw.food_json);
        String jsonString = "";
        try{
            // The buffer is sized from available(), and the bytes are decoded as UTF-8 before Gson
            // parses them.
            int length = inputStream.available();
            byte[] buf = new byte[length];
            inputStream.read(buf);
            jsonString = new String(buf,"utf-8");

            DataResult result = new Gson().fromJson(jsonString, DataResult.class);
            List<ProduceBean> cateList = new ArrayList<>();
            for (int i = 0; i < result.getResults().size(); i++) {
                for (int j = 0; j < result.getResults().get(i).getFoodList().size(); j++) {
                    DataResult.ResultsBean.FoodListBean foodListBean = result.getResults().get(i).getFoodList().get(j);
                    ProduceBean produceBean = new ProduceBean();
                    produceBean.setProductId(foodListBean.getID());
                    produceBean.setType(result.getResults().get(i).getTitle());
                    produceBean.setFoodName(foodListBean.getFoodName());
                    produceBean.setFoodPrice(foodListBean.getFoodPrice());
                    produceBean.setSalesCount(foodListBean.getSalesCount());
                    produceBean.setImageUrl(foodListBean.getImageUrl());
                    // The outer loop index becomes the selection id; for example, the third
                    // product of the second category gets seleteId 1.
                    produceBean.setSeleteId(i);
                    cateList.add(produceBean);
                }
            }
            return cateList;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an IOException was caught in the try block.
        return null;
    }
}
