/*
 * Shows one agreement as HTML. navigation starts the screen with a name extra; initView puts that
 * name in the title and posts it as agreementName to the agreement endpoint. The success callback
 * renders the returned content into the HtmlTextView. If the response has no result or no content,
 * nothing is rendered.
 */
package com.pritelin.easyshop.ui.user;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseActivity;
import com.pritelin.easyshop.bean.AgreementBean;
import com.pritelin.easyshop.net.ApiConfig;
import com.pritelin.easyshop.net.LzyResponse;
import com.pritelin.easyshop.net.callback.LoadingDialogCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Shows one agreement, looked up by its name; the name is also the page title.
 */
public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvAgreementContent)
    HtmlTextView tvAgreementContent;

    /**
     * The extra key "name" has to match the key read in initView.
     */
    public static void navigation(Context context, String name) {
        context.startActivity(new Intent(context, ProtocolActivity.class).putExtra("name", name));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initView() {
        initToolBar(toolBar, tvTitle, true);
        // This is null if the activity was started without the extra, and that value goes into
        // both the title and the request.
        String name = getIntent().getStringExtra("name");
        tvTitle.setText(name);
        fetchAgreement(name);
    }

    private void fetchAgreement(String agreementName) {
        // The callback is built with mContext and typed so that response.body() is an LzyResponse
        // wrapping an AgreementBean.
        OkGo.<LzyResponse<AgreementBean>>post(ApiConfig.API_FETCH_AGREEMENT)
                .params("agreementName", agreementName)
                .execute(new LoadingDialogCallback<LzyResponse<AgreementBean>>(mContext) {
                    @Override
                    public void onSuccess(Response<LzyResponse<AgreementBean>> response) {
                        // A name the server does not know comes back without a result; the page
                        // then stays empty.
                        AgreementBean bean = response.body().result;
                        if (bean != null && bean.content != null) {
                            tvAgreementContent.setHtml(bean.content);
                        }
                    }
                });
    }
}
