package com.brivadex.qm.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.brivadex.qm.base.ResultBean;

import org.junit.Test;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** What about 180 models hand their views when the backend answers with an error status. */
public class ResultBeanUtilTest {

    @Test
    public void errorAnswerCarriesServerCodeMessageAndHttpStatus() {
        Response<Object> json = Response.error(401, ResponseBody.create(MediaType.parse("application/json"),
                "{\"code\":401,\"msg\":\"token expired\"}"));
        ResultBean bean = ResultBeanUtil.getErrorJson(json);
        assertEquals(401, bean.getCode());
        assertEquals("token expired", bean.getMsg());
        assertEquals(401, bean.getHttpCode());

        // A body that is not JSON still gives a failed bean with the HTTP status.
        Response<Object> html = Response.error(502, ResponseBody.create(MediaType.parse("text/html"), "<html>bad gateway</html>"));
        ResultBean bad = ResultBeanUtil.getErrorJson(html);
        assertFalse(bad.isSuccess());
        assertEquals(502, bad.getHttpCode());
    }

}
