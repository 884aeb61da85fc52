// Stand-in for the review library's dialog activity, which shows the store's review dialog:
// started, it answers through the ResultReceiver in its "result_receiver" extra and finishes.
package com.google.android.play.core.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        receiver.send(RESULT_OK, null);
        finish();
    }
}
