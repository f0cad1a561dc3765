/*
 * Sends real HTTPS requests to the local shop server that ShopApiTest provides as server.
 * HttpClientHelper.sendRequest must answer the body for GET and POST, and null for any other
 * method.
 */
package midevan.demo.thietkeapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import midevan.demo.thietkeapp.ShopApiTest;

@RunWith(RobolectricTestRunner.class)
public class HttpClientHelperTest extends ShopApiTest {

    @Test
    public void getAndPostAnswerTheBodyAndAnotherMethodNull() throws Exception {
        String url = server.url("api/categories");
        // The server keeps only items whose fields equal every param given, so ParentID=1 narrows
        // the categories to the single one expected.
        List<NameValuePair> params = Collections.<NameValuePair>singletonList(new BasicNameValuePair("ParentID", "1"));
        HttpClientHelper helper = new HttpClientHelper();

        JSONArray got = new JSONArray(helper.sendRequest(url, "GET", params));
        assertEquals(1, got.length());
        assertEquals("Phụ kiện điện thoại", got.getJSONObject(0).getString("CategoryName"));

        JSONArray posted = new JSONArray(helper.sendRequest(url, "POST", params));
        // POST sends the params as a form body, which the server filters the same way, so its JSON
        // text must match that of the GET.
        assertEquals(got.toString(), posted.toString());

        // PUT is asserted to give null, not a body.
        assertNull(helper.sendRequest(url, "PUT", params));
    }
}
