/*
 * Base for custom LinearLayouts whose content comes from a layout resource. Both constructors
 * inflate getResLayoutId() into this view, bind ButterKnife fields and pass the caller's object to
 * loadViewData. Because this happens inside the super constructor, the subclass overrides run
 * before the subclass's own field initializers, so they should rely only on the passed object and
 * the inflated views.
 */
package com.jalrirex.ecep.android.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.util.DialogUtil;

public abstract class BaseLayout extends LinearLayout{

    protected Context mContext;

    protected String Tag = getClass().getName();


    public BaseLayout(Context context,AttributeSet attrs,@Nullable Object object) {
        super(context, attrs);
        mContext =context;
        initContentView(object);

    }
    public BaseLayout(Context context,@Nullable Object object) {
        super(context);
        mContext =context;
        initContentView(object);

    }

    private void initContentView(@Nullable Object object){
        LayoutInflater layoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views directly to this layout.
        View contentView = layoutInflater.inflate(getResLayoutId(), this);
        if (contentView != null) {
            // Binding must follow inflation so the annotated views exist before loadViewData uses
            // them.
            ButterKnife.bind(this);
            loadViewData(object);
        }else {
            // In this branch loadViewData is skipped and a dialog asks for a layout XML to be set.
            DialogUtil.getIntance().showDialog(mContext,new CustomDialogModel("请设置layout-xml"));
        }
    }
    public abstract int getResLayoutId();
    /**
     * Receives the object handed to the constructor, which may be null.
     */
    public abstract void loadViewData(@Nullable Object object);

}
