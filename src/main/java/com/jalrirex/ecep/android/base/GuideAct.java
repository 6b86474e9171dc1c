/*
 * Shows full-screen onboarding pages, one per layout id from the launching intent, with a row of
 * tappable dot indicators kept in step with the pager. Dot taps and page swipes both go through
 * setCurrentDot, so the pager position and the selected dot stay in sync. Selecting the last page
 * writes IsFirstIn=false to SharedPreferences and opens mHomeActClass. The caller must pass the
 * "GuideLayouts" and "BtIdAndTargetClassList" extras and set mHomeActClass before the user reaches
 * the last page.
 */
package com.jalrirex.ecep.android.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.jalrirex.ecep.R;
import com.jalrirex.ecep.android.adapter.GuideAdapter;
import com.jalrirex.ecep.bean.model.CustomDialogModel;
import com.jalrirex.ecep.bean.model.PageJumpDataModel;
import com.jalrirex.ecep.data.Session;
import com.jalrirex.ecep.util.AndroidUtil;
import com.jalrirex.ecep.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页父类
 *
 */
public class GuideAct extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance; if it is still null when the last page is
     * selected, a dialog is shown and the user stays on the guide.
     */
    public static Class mHomeActClass;//引导页进入首页的目标类

    /**
     * Read from the "GuideLayouts" extra; each id becomes one page and one dot, in array order.
     */
    private int[] mGuideLayouts;//引导页页面

    private Context mContext = null;

    private ViewPager viewPager = null;
    private LinearLayout dotsLayout;
    private GuideAdapter guideAdapter = null;

    private List<View> views = null;
    private ArrayList<PageJumpDataModel> mArrayList;


    private View.OnClickListener onClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag is the dot index set in initDots, passed through toString and parsed back,
            // so tapping the third dot (tag 2) moves the pager to page 2.
            int i = Integer.valueOf(v.getTag().toString().trim());
            setCurrentDot(i);
        }
    };

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            setCurrentDot(position);
            // Navigation starts as soon as the last page is selected, with no button press; with
            // three layouts that is position 2.
            if (position == views.size() - 1) {
                if (mHomeActClass == null) {
                    String info = "开发人员请在getHomeClass()中设置跳转目标类";
                    DialogUtil.getIntance().showDialog(mContext, new CustomDialogModel(info));
                    return;
                }
                // The flag is committed before leaving, so it is already stored when the home
                // activity starts.
                setGuided();
                AndroidUtil.goToAct(mContext, mHomeActClass, null, true);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏title和statusBar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title request above and these fullscreen flags both run before setContentView,
        // which Android requires for requestWindowFeature.
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mContext = this;
        setContentView(R.layout.act_guide);
        Bundle bundle = this.getIntent().getExtras();
        // Both extras must be read before initViews, because it builds the pages and the adapter
        // from them.
        mGuideLayouts = bundle.getIntArray("GuideLayouts");
        mArrayList = bundle.getParcelableArrayList("BtIdAndTargetClassList");
        initViews();
        initDots();
    }

    /**
     * 初始化引导页控件
     */
    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        dotsLayout = (LinearLayout) findViewById(R.id.dotsLayout);

        // With no layouts, views stays null and no adapter or listener is attached; initDots
        // checks the same null and then returns.
        if (mGuideLayouts == null) {
            DialogUtil.getIntance().showDialog(mContext, new CustomDialogModel("请加入引导页面"));
            return;
        }

        views = new ArrayList<>();

        for (int dotLayout : mGuideLayouts) {
            views.add(LayoutInflater.from(mContext).inflate(dotLayout, null));
        }

        // This class never reads mArrayList; it is handed unchanged to the adapter together with
        // the inflated pages.
        guideAdapter = new GuideAdapter(views, mContext, mArrayList);
        viewPager.setAdapter(guideAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }


    /**
     * 初始化点
     */
    private void initDots() {
        // 没有引导页面时不创建点
        if (views == null) {
            return;
        }

        // Margins come from the stored screen width by integer division, e.g. a width of 1080
        // gives 24 px on each side of every dot.
        int dotViewWidth = Session.getSessionInt("width") / 45;

        LayoutParams linearLayoutLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearLayoutLayoutParams.setMargins(dotViewWidth, 0, dotViewWidth, 0);

        for (int i = 0; i < views.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.guide_point_bt);
            // onClick reads this index back to pick the page.
            imageView.setTag(i);
            imageView.setOnClickListener(onClick);
            dotsLayout.addView(imageView, linearLayoutLayoutParams);
        }

        // Selects the first dot and moves the pager to page 0 once the dots exist.
        setCurrentDot(0);
    }


    /**
     * 当前点样式
     */
    private void setCurrentDot(int position) {
        // setCurrentItem on the page that is already current does not fire onPageSelected again,
        // so calling this from onPageSelected does not loop.
        viewPager.setCurrentItem(position);
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            ImageView imageView = (ImageView) dotsLayout.getChildAt(i);
            if (i == position) {
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
        }
    }


    /**
     * 设置已经引导
     */
    private void setGuided() {
        // Private preferences file "FirstReferences"; commit writes synchronously, so the flag is
        // saved before the method returns.
        SharedPreferences preferences = mContext.getSharedPreferences("FirstReferences", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IsFirstIn", false);
        editor.commit();
    }

}
