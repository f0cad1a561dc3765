/*
 * Stand-in for Firebase's instance id (com.google.firebase:firebase-iid): no version that holds
 * this class is served, and its token comes from Google's servers, which can't be reached here.
 * It hands back, through the real play-services-tasks, a token it generates once and keeps.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        // The task is already complete and holds a random UUID, unlike Firebase, whose token comes
        // later from its servers.
        return Tasks.<InstanceIdResult>forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
