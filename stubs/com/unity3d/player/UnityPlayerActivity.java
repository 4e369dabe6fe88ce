// Stand-in for Unity's engine activity, which no registry serves and which is not rebuilt here:
// it only shows a plain, blank view where the game's player view would be.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(new View(this));
    }
}
