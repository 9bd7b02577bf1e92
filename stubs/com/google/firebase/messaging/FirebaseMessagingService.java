// Stand-in for the Firebase Cloud Messaging SDK's FirebaseMessagingService: no push server can be
// reached here, so nothing delivers messages by itself; the host (or a test) calls
// onMessageReceived / onNewToken directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(@NonNull RemoteMessage message) {}

    public void onNewToken(@NonNull String token) {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
