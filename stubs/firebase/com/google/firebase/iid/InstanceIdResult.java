/*
 * Stand-in for Firebase's instance id (com.google.firebase:firebase-iid), whose token comes from
 * Google's servers through Play services, which can't be had here. See FirebaseInstanceId.
 */
package com.google.firebase.iid;

/** What a finished getInstanceId task gives. */
public interface InstanceIdResult {
    String getToken();
}
