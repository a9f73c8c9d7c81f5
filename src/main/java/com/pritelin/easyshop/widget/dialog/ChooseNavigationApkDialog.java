/*
 * Bottom popup offering driving navigation to one destination in whichever of three map apps are
 * installed. The constructor sets the layout and stores the location and address, then init adds
 * one button to container per installed app. A tap builds that app's route URI, starts it and
 * closes the popup, and allUnInstall reports whether no button was added. location[0] is passed as
 * latitude and location[1] as longitude, so the array needs at least two entries.
 */
package com.pritelin.easyshop.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.utils.ButterKnifeUtil;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.utils.SysUtil;
import com.pritelin.easyshop.utils.TS;

import java.net.URISyntaxException;

import razerdp.basepopup.BasePopupWindow;

public class ChooseNavigationApkDialog extends BasePopupWindow {
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.btnCancel)
    TextView btnCancel;
    private double[] mLocation;
    private String mAddress;
    /**
     * Cleared by init as soon as one package is found, so it stays true only when none of the
     * three is installed.
     */
    private boolean allUnInstall = true;
    public ChooseNavigationApkDialog(Context context,double[] location,String address) {
        super(context);
        setContentView(createPopupById(R.layout.dialog_choose_navigation_apk));
        mLocation = location;
        mAddress = address;
        setPopupGravity(Gravity.BOTTOM);
        init();
    }


    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this,contentView);

    }

    private void init(){
        // The three arrays are parallel by index: package name, button label and button id for the
        // same app.
        String[] apkNames = new String[]{"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map"};
        String[] names = new String[]{"百度地图","高德地图","腾讯地图"};
        int[] ids = new int[]{R.id.baidu_map,R.id.gao_de_map,R.id.tencent_map};
        MyClickListener myClickListener = new MyClickListener();

        for (int i = 0;i<3;i++){
            if (SysUtil.isNavigationApkInstall(getContext(),apkNames[i])){
                allUnInstall = false;
                TextView textView = new TextView(getContext());
                textView.setText(names[i]);
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(ContextCompat.getColor(getContext(),R.color.cE52B2B));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                textView.setBackgroundResource(R.drawable.shape_bg_white_r5);
                // The id routes the tap in MyClickListener, which switches on these same three
                // ids.
                textView.setId(ids[i]);
                textView.setOnClickListener(myClickListener);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getContext(),50));
                layoutParams.leftMargin = DisplayUtil.dip2px(getContext(),16);
                layoutParams.rightMargin = DisplayUtil.dip2px(getContext(),16);
                layoutParams.bottomMargin = DisplayUtil.dip2px(getContext(),5);
                textView.setLayoutParams(layoutParams);
                // Inserting at index 0 puts each later app above the earlier ones and above any
                // children already in container. With all three installed, the order from top is
                // the third, second, then first entry of the arrays.
                container.addView(textView,0);
            }
        }
    }

    @OnClick(R.id.btnCancel)
    public void onViewClicked() {
        dismiss();

    }

    /**
     * Lets a caller tell that no app button was added before showing the popup.
     */
    public boolean getAllUnInstall(){
        return allUnInstall;
    }

    /**
     * Checks the package again before launching and shows a toast if it is missing. The
     * destination is latitude,longitude named by the address, in driving mode. Intent.getIntent
     * parses the intent: URI, and a URISyntaxException is only logged.
     */
    private void goBaiduMap(Activity context, String myLatitude, String myLongtitude, String address) {
        if (SysUtil.isNavigationApkInstall(context, "com.baidu.BaiduMap")) {
            try {
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" +
                        myLatitude + "," + myLongtitude + "|name:" + address +        //终点
                        "&mode=driving&" +          //导航路线方式
                        "region=" +
                        "&src=#Intent;" +
                        "scheme=bdapp;" +
                        "package=com.baidu.BaiduMap;end");
                context.startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                Log.e("goError", e.getMessage());
            }
        } else {
            TS.show("您尚未安装百度地图");
        }
    }

    /**
     * Same pattern as goBaiduMap using the app's navi scheme. poiname is the address, lat and lon
     * are the coordinates, dev=0 is passed, and sourceApplication is left empty.
     */
    private void goGaodeMap(Activity context, String myLatitude, String myLongtitude, String address) {
        if (SysUtil.isNavigationApkInstall(context, "com.autonavi.minimap")) {
            try {
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "" +
                        "&poiname=" + address +
                        "&lat=" + myLatitude + "&lon=" + myLongtitude +
                        "&dev=0");
                context.startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("goError", e.getMessage());
            }
        } else {
            TS.show("您尚未安装高德地图");
        }
    }

    /**
     * Unlike the other two, this does not check installation first. Any exception from starting
     * the activity, such as no app handling the qqmap scheme, is printed and swallowed.
     */
    private void goTencentMap(Activity context, String myLatitude, String myLongtitude, String address) {
        try {
            StringBuffer loc = new StringBuffer("qqmap://map/routeplan?type=drive")
                                    .append("&fromcoord=CurrentLocation")
                                    .append("&tocoord=" + myLatitude + "," + myLongtitude)
                                    .append("&to=" + address)
                                    .append("&referer=" + "YOUR_TENCENT_MAP_KEY");//申请到的key
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(loc.toString()));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One shared listener for all app buttons. Each branch passes this popup's context, the
     * stringified coordinates and the address, then dismisses whether or not the launch succeeded,
     * since the launch methods catch their own errors.
     */
    private class MyClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.baidu_map:
                    goBaiduMap(ChooseNavigationApkDialog.this.getContext(),String.valueOf(mLocation[0]),String.valueOf(mLocation[1]),mAddress);
                    dismiss();
                    break;
                case R.id.gao_de_map:
                    goGaodeMap(ChooseNavigationApkDialog.this.getContext(),String.valueOf(mLocation[0]),String.valueOf(mLocation[1]),mAddress);
                    dismiss();
                    break;
                case R.id.tencent_map:
                    goTencentMap(ChooseNavigationApkDialog.this.getContext(),String.valueOf(mLocation[0]),String.valueOf(mLocation[1]),mAddress);
                    dismiss();
                    break;
                default:break;
            }
        }
    }
}
