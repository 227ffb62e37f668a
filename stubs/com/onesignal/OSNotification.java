// Stand-in for the push service's notification (not served here): it has no data.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {

    public JSONObject getAdditionalData() {
        return null;
    }
}
