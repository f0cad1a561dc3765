/*
 * Tests that FcmUtils caches its token in a static field, and that it turns name-value params into
 * a JSON object.
 */
package midevan.demo.thietkeapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FcmUtilsTest {

    @Test
    public void theFirstCallAnswersTheToken() {
        // The token is static and is shared by every test, so it is cleared here to make this a
        // first call.
        FcmUtils.token = null;
        String token = FcmUtils.fetchToken();
        // The first call must already answer a token before the main looper has run.
        assertNotNull(token);
        // Lets any work queued on the main looper run, then checks that a second call gives the
        // same token.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(token, FcmUtils.fetchToken());
    }

    @Test
    public void paramsBecomeAJsonObjectWhereTheLastValueWins() throws Exception {
        JSONObject json = FcmUtils.toJson(Arrays.<NameValuePair>asList(new BasicNameValuePair("UserID", "7"),
                new BasicNameValuePair("Token", "a"), new BasicNameValuePair("Token", "b")));
        assertEquals("7", json.getString("UserID"));
        assertEquals("b", json.getString("Token"));

        // A null list gives null, not an empty object.
        assertNull(FcmUtils.toJson(null));
    }
}
