/*
 * Sends a read-state update for an item id to the client API with the cached token and passes the
 * server's ResultBean to a ReadDataView. No loading indicator is shown around this call.
 */
package com.brivadex.qm.pingan.model;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.pingan.view.ReadDataView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadModel {

    private ReadDataView readDataView;
    public ReadModel(ReadDataView readDataView) {
        this.readDataView = readDataView;
    }

    /**
     * read is a boxed Boolean and is passed to the API as given. A non-2xx status (null body) and
     * a transport failure both reach doReadResult as null, so the view cannot tell them apart.
     */
    public void readInformation(String id, Boolean read) {
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).readInformation(id, read).enqueue(new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                ResultBean resultData = response.body();
                if (readDataView != null) {
                    readDataView.doReadResult(resultData);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                if (readDataView != null) {
                    readDataView.doReadResult(null);
                }
            }
        });
    }
}
