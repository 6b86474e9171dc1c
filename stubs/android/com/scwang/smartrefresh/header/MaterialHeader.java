/*
 * Stand-in for the Material-style header of the scwang SmartRefreshLayout library
 * (com.scwang.smartrefresh.header.MaterialHeader), which no registry serves.
 * It is a round spinner that SmartRefreshLayout shows while pulling and refreshing.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This header draws only its spinner, with no wave beneath it, so there is nothing to switch.
     */
    public void setShowBezierWave(boolean showBezierWave) {
    }
}
