// Stand-in for the public exception of Firebase Remote Config (com.google.firebase:firebase-config),
// which no registry here serves. A plain stand-in: the class the app names, nothing of the service.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String detailMessage) {
        super(detailMessage);
    }

    public FirebaseRemoteConfigClientException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
