// Stand-in for UMeng Push (com.umeng.message): the screen a vendor-channel push opens; with no push service onMessage is never called.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

public class UmengNotifyClickActivity extends Activity {

    /** Receives the intent of a tapped push message. */
    public void onMessage(Intent intent) {
    }
}
