/*
 * Sends a face image for identity checking. policeVerify reads the file, Base64-encodes it into a
 * FaceVerifySubBean and posts it with the stored token through the client API. Results and
 * failures reach the caller only through the OnResultListener, once per call. A file read error is
 * reported at once on the calling thread; the server answer arrives later through Retrofit's
 * callback.
 */
package com.brivadex.qm.business.face.util;

import android.util.Base64;

import com.brivadex.qm.DemoCache;
import com.brivadex.qm.app.api.RetrofitAPIManager;
import com.brivadex.qm.base.ResultBean;
import com.brivadex.qm.business.bean.FaceVerifyBean;
import com.brivadex.qm.business.face.exception.FaceException;
import com.brivadex.qm.business.face.model.LivenessVsIdcardResult;
import com.brivadex.qm.business.impl.OnResultListener;
import com.brivadex.qm.business.model.entity.FaceVerifySubBean;
import com.brivadex.qm.util.ResultBeanUtil;

import java.io.File;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Face identity check against the backend (faceVerify): the captured image goes Base64-encoded and
 * the backend matches it against the logged-in user's identity on record.
 */
public class APIService {
    private static APIService instance;

    /**
     * Creates the shared instance lazily; it is synchronized so two threads calling at the same
     * moment still get the same object.
     */
    public static synchronized APIService getInstance() {
        if (instance == null) {
            instance = new APIService();
        }
        return instance;
    }

    /**
     * username and idnumber name the person the caller expects; the backend checks the image
     * against the identity of the token's user.
     */
    public void policeVerify(String username, String idnumber, String filePath,
                             final OnResultListener<LivenessVsIdcardResult> listener) {
        String image;
        try {
            // NO_WRAP keeps the encoded image on one line, with no line breaks inside the field
            // value.
            image = new String(Base64.encode(Base64RequestBody.readFile(new File(filePath)), Base64.NO_WRAP));
        } catch (IOException e) {
            listener.onError(new FaceException(-1, "read image failed", e));
            return;
        }
        FaceVerifySubBean subBean = new FaceVerifySubBean();
        subBean.setImage_type("BASE64");
        subBean.setImage(image);
        RetrofitAPIManager.provideClientApi(DemoCache.getToken()).faceVerify(subBean).enqueue(new Callback<FaceVerifyBean>() {
            @Override
            public void onResponse(Call<FaceVerifyBean> call, Response<FaceVerifyBean> response) {
                FaceVerifyBean body = response.body();
                // Retrofit leaves the body null for non-2xx answers, so the error code and message
                // are taken from the error body instead.
                if (body == null) {
                    ResultBean error = ResultBeanUtil.getErrorJson(response);
                    listener.onError(new FaceException(error.getCode(), error.getMsg()));
                    return;
                }
                // The result is passed on whatever the server code is, so the listener must check
                // code and data itself.
                listener.onResult(new LivenessVsIdcardResult(body.getCode(), body.getMsg(), body.isData()));
            }

            @Override
            public void onFailure(Call<FaceVerifyBean> call, Throwable t) {
                // Network or conversion failures use -1, the same code as a local read failure.
                listener.onError(new FaceException(-1, t.getMessage(), t));
            }
        });
    }
}
