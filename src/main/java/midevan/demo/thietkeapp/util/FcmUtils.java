package midevan.demo.thietkeapp.util;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.json.JSONObject;

public class FcmUtils {

    private static HttpClient httpClient;
    static String token ;
    public static String fetchToken() {

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // On failure, the previously stored token is kept.
                        if (!task.isSuccessful()) {
                            Log.e("caca", "getInstanceId failed", task.getException());
                            return;
                        }

                        token = task.getResult().getToken();
                    }
                });
        return token;
    }
    /**
     * When names repeat, the last value wins. Any exception, including one from a null list,
     * returns null rather than a partial object.
     */
    public static JSONObject toJson(List<NameValuePair> nvps) {
        try {
            JSONObject json = new JSONObject();
            for (int i = 0; i < nvps.size(); i++) {
                NameValuePair param = nvps.get(i);
                json.put(param.getName(), param.getValue());
            }
            return json;
        } catch (Exception ex) {
            return null;
        }
    }
}
