/*
 * Passes the first_key and second_key data values of every incoming push message to the
 * RebootManager singleton, first key before second.
 */
package vpn.client.service;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import unnamed.RebootManager;

/**
 * Receives the app's push messages and hands their two keys to RebootManager.
 */
public class MyMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        // String.valueOf turns a missing key into the text "null" rather than a null reference.
        RebootManager.getInstance().setFirstKey(String.valueOf(data.get("first_key")), this);
        RebootManager.getInstance().setSecondKey(String.valueOf(data.get("second_key")), this);
    }
}
