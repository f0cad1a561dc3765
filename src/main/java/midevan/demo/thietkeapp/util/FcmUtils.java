package midevan.demo.thietkeapp.util;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.List;
import java.util.concurrent.Executor;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.json.JSONObject;

public class FcmUtils {

    private static HttpClient httpClient;
    static String token ;
    /** Runs the listener on the thread that completes the lookup, so fetchToken can wait for it. */
    private static final Executor DIRECT = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            command.run();
        }
    };
    public static String fetchToken() {

        Task<InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(DIRECT, new OnCompleteListener<InstanceIdResult>() {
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
        try {
            // Waits for the lookup. Waiting is refused on the main thread, where only a lookup
            // that has already completed gives its token at once.
            Tasks.await(task);
        } catch (Exception e) {
            // A failed lookup has been logged by the listener.
        }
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
