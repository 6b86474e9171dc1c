/*
 * Builds a vertical column of centered 30 dp text rows, one per SearchFilterModel, in list order,
 * showing each model's title in 12 sp black text. Each row carries its model as its tag and shares
 * the single click listener, so the listener reads the tag of the clicked view to learn which
 * filter was chosen. The rows are built once in the constructor, so later changes to the list are
 * not reflected, and an empty list gives an empty layout.
 */
package com.jalrirex.ecep.android.widget.layout;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.bean.model.SearchFilterModel;
import com.jalrirex.ecep.util.AndroidUtil;

import java.util.List;

public class SearchFilterView extends LinearLayout {
    private Context mContext;
    private List<SearchFilterModel> mList;
    private View.OnClickListener mOnClick;

    public SearchFilterView(Context context, List<SearchFilterModel> list, View.OnClickListener onClickListener) {
        super(context);
        mContext = context;
        mList = list;
        mOnClick = onClickListener;
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);

        for (SearchFilterModel model : mList) {
            TextView textView = new TextView(mContext);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(mContext, 30));
            layoutParams.gravity = Gravity.CENTER;
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            // The tag lets the shared listener recover the model with v.getTag().
            textView.setTag(model);
            textView.setText(model.getTitle());
            textView.setOnClickListener(mOnClick);
            addView(textView);
        }
    }
}
