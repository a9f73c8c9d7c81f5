/*
 * Dialog showing one agreement: its name as plain text and its content rendered from HTML through
 * HtmlTextView. The confirm button only closes it. Height is fixed at 475dp and width comes from
 * the LDialog default.
 */
package com.pritelin.easyshop.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.bean.AgreementBean;
import com.pritelin.easyshop.utils.DisplayUtil;
import com.pritelin.easyshop.widget.LDialog;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class AgreementDialog extends LDialog {
    private final AgreementBean agreementBean;

    public AgreementDialog(@NonNull Context context, int centerGravity,AgreementBean bean) {
        super(context, centerGravity);
        agreementBean = bean;
        // Runs after super, because the bean is assigned only once the base constructor has built
        // the view; the base hooks cannot see agreementBean.
        init();
    }

    private void init(){
        holder.setText(R.id.tvAgreementName,agreementBean.agreementName)
                .setClick(R.id.btnConfirm,v->dismiss());
        HtmlTextView htmlTextView = (HtmlTextView) holder.getView(R.id.tvAgreementContent);
        htmlTextView.setHtml(agreementBean.content);
    }

    @Override
    public View getContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_argeement,null);
    }

    @Override
    public void helper() {

    }


    @Override
    public int setDialogHeight() {
        return DisplayUtil.dip2px(getContext(),475);
    }
}
