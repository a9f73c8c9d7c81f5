/*
 * Shows a tabbed order list with one ValetOrderListFragment per tab, and keeps a SlidingTabLayout
 * and a ViewPager in step through two listeners. Callers open it through getIntent, passing the
 * tab index to show first. Tapping the switch row starts ChooseCustomerActivity for a result. When
 * a customer comes back, it is stored on App, three refresh events are posted on EventBus and the
 * screen closes. The screen also closes when a BUY_AGAIN_SUCCESS event arrives.
 */
package com.pritelin.easyshop.ui.main.me.internal;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.App;
import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.base.BaseFragment;
import com.pritelin.easyshop.entity.CustomerEntity;
import com.pritelin.easyshop.event.Event;
import com.pritelin.easyshop.event.UserInfoEventImpl;
import com.pritelin.easyshop.event.GoodsEventImpl;
import com.pritelin.easyshop.ui.adapter.PageAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ValetOrderListActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.stlTab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vpContainer)
    ViewPager vpContainer;

    /**
     * initView reads the position back under the same "position" key, so it should be an index
     * into the five tabs built there.
     */
    public static Intent getIntent(Context context, int position) {
        return new Intent(context, ValetOrderListActivity.class).putExtra("position", position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_valet_order_list;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // Defaults to 0, the first tab, when the extra is absent.
        int position = getIntent().getIntExtra("position", 0);
        // Tab titles come from this array and are matched to fragments by index, so the array's
        // order must follow the fragment list below.
        String[] stringArray = getResources().getStringArray(R.array.valet_order_list);
        // Each fragment gets an order state and a pay state. The states 0, 1, 3, 4 and 5 match the
        // fragment's ALL_STATE, WAIT_PAY_STATE, WAIT_RECEPIE_STATE, APPLYING_CANCEL and
        // CANCEL_STATE, and only the third tab asks for pay state 1.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(ValetOrderListFragment.newInstance(0, 0));
        fragments.add(ValetOrderListFragment.newInstance(1, 0));
        fragments.add(ValetOrderListFragment.newInstance(3, 1));
        fragments.add(ValetOrderListFragment.newInstance(4, 0));
        fragments.add(ValetOrderListFragment.newInstance(5, 0));
        vpContainer.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));

        stlTab.setViewPager(vpContainer, stringArray);
        // Swipes move the tab indicator and tab taps move the pager; without both listeners the
        // two views would show different tabs.
        vpContainer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                stlTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpContainer.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not rebuild their fragments.
        vpContainer.setOffscreenPageLimit(2);
        // Both views are moved to the requested tab only after the listeners are attached.
        stlTab.setCurrentTab(position);
        vpContainer.setCurrentItem(position);
    }

    /**
     * Ties the ChooseCustomerActivity launch in onViewClicked to its result in onActivityResult.
     */
    public static final int REQUEST_CODE_CHOOSE_CUSTOMER = 10086;

    @OnClick(R.id.rlSwitch)
    public void onViewClicked() {
        // The chooser is started with the logged-in user's id taken from App.
        startActivityForResult(ChooseCustomerActivity.startIntent(mContext, App.getApp().getLoginInfo().userId), REQUEST_CODE_CHOOSE_CUSTOMER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and a missing Intent are all ignored, and the
        // screen stays open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_CUSTOMER && data != null) {
            CustomerEntity customerEntity = (CustomerEntity) data.getSerializableExtra("customer");
            //选中新客户后 通知其它页面刷新
            App.getApp().setCustomerInfo(customerEntity);
            // The events are posted after App holds the new customer, so any receiver that reads
            // it back sees the new one; finish comes last.
            EventBus.getDefault().post(new Event<>(UserInfoEventImpl.VALET_ORDER));
            EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_GOODS_LIST));
            EventBus.getDefault().post(new Event<>(GoodsEventImpl.EVENT_CODE_REFRESH_SHOP_CART_COUNT));
            finish();
        }
    }

    /**
     * Returns the opposite of BaseActivity's default for EventBus registration; onEventBus below
     * only runs if this screen is registered.
     */
    @Override
    protected boolean regEvent() {
        return !super.regEvent();
    }

    @Override
    public void onEventBus(Event event) {
        super.onEventBus(event);
        // BUY_AGAIN_SUCCESS closes this screen when another part of the app posts it.
        if (event.getAction() == UserInfoEventImpl.BUY_AGAIN_SUCCESS) {
            finish();
        }
    }
}
