/*
 * Shows a bottom sheet listing ProductInfoMarkRespond entries, each row showing a type name and,
 * when present, a remark. The constructor inflates the layout, sizes the window and list, and
 * builds the adapter, so setMarks can be called any time after construction to replace the rows.
 * The close icon and touches outside the sheet both dismiss it.
 */
package com.jalrirex.ecep.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.CommonAdapter;
import com.jalrirex.ecep.android.widget.callback.IViewHolderConvert;
import com.jalrirex.ecep.bean.respond.product.info.ProductInfoMarkRespond;
import com.jalrirex.ecep.data.Session;
import com.jalrirex.ecep.util.RecyclerUtil;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class MarkServiceDialog extends Dialog {

    private ImageView iv_close;
    private RecyclerView rv_mark;

    //mark
    private CommonAdapter markAdapter;

    private ArrayList<ProductInfoMarkRespond> marks;

    public MarkServiceDialog(@NonNull Context context) {
        super(context, R.style.NoTitleNoFrameBottomDialog);
        initView();
    }

    private void initView() {
        setContentView(View.inflate(getContext(), R.layout.dialog_mark_service, null));

        setCanceledOnTouchOutside(true);

        // Window attributes are read, changed and written back: the sheet sits at the bottom edge,
        // spans the full width and dims what is behind it to half.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
        lp.dimAmount = 0.5f;
        lp.alpha = 1f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        iv_close = (ImageView) findViewById(R.id.iv_close);
        rv_mark = (RecyclerView) findViewById(R.id.rv_mark);

        ViewGroup.LayoutParams params = rv_mark.getLayoutParams();
        // The list height is limited to half of the int stored in Session under "height"; the
        // value is written into the existing layout params before the adapter attaches.
        params.height = Session.getSessionInt("height") / 2;

        //初始化listAdapter
        markAdapter = RecyclerUtil.initListAdapter(getContext(), rv_mark, R.layout.dialog_mark_service_item,
                markViewHolderConvert, null, 0, 0);

        iv_close.setOnClickListener(onClick);
    }

    private View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_close:
                    dismiss();
                    break;
            }
        }
    };

    //region 适配器
    private IViewHolderConvert markViewHolderConvert = new IViewHolderConvert<ProductInfoMarkRespond>() {
        @Override
        public void convert(ViewHolder holder, ProductInfoMarkRespond model, int position) {
            TextView tv_typeName = holder.getView(R.id.tv_typeName);
            TextView tv_mark = holder.getView(R.id.tv_mark);

            tv_typeName.setText(model.getTypeName());

            // Rows are recycled, so both branches set visibility: a row hidden for an empty or
            // null remark would otherwise stay hidden when rebound to an entry that has one.
            if (TextUtils.isEmpty(model.getRemaks())) {
                tv_mark.setVisibility(View.GONE);
            } else {
                tv_mark.setVisibility(View.VISIBLE);
                tv_mark.setText(model.getRemaks());
            }
        }
    };
    //endregion

    public void setMarks(ArrayList<ProductInfoMarkRespond> marks) {
        this.marks = marks;

        // Scrolls back to the top and swaps the adapter's list contents in place, so an earlier
        // set of marks never lingers; a null list fails at addAll.
        rv_mark.scrollTo(0, 0);
        markAdapter.getDatas().clear();
        markAdapter.getDatas().addAll(marks);
        markAdapter.notifyDataSetChanged();
    }

}
