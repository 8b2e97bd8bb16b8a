// Stand-in for the public exception of Firebase Remote Config (com.google.firebase:firebase-config),
// which no registry here serves. A plain stand-in: the class the app names, nothing of the service.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }

    public FirebaseRemoteConfigException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
