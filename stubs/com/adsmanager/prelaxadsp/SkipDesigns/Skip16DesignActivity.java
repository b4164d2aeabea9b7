// Stand-in for the prelaxadsp house-ad library: no server, so no house ads.
package com.adsmanager.prelaxadsp.SkipDesigns;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class Skip16DesignActivity {
    private SkipListener.OnSkipListener listener;

    public Skip16DesignActivity() {
    }

    public View SkipDesignInit(Context context) {
        Button button = new Button(context);
        button.setText("Skip");
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
        return button;
    }

    public void setOnSkipClickListener(SkipListener.OnSkipListener listener) {
        this.listener = listener;
    }
}
