/*
 * A plain View that only forwards the three standard View constructors, adding no drawing or
 * state, so it can be created in code or from XML.
 */
package com.jalrirex.ecep.android.widget.list;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ListNoDataView extends View {
    public ListNoDataView(Context context) {
        super(context);
    }

    public ListNoDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ListNoDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
