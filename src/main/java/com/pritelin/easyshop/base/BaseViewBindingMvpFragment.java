/*
 * Gives BaseViewBindingFragment subclasses a presenter from createPresenter, attached in onCreate
 * and detached after the base onDestroy. The binding type and the presenter type are the two
 * generic arguments, and onEmpty and onError do nothing by default.
 */
package com.pritelin.easyshop.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pritelin.easyshop.mvp.BasePresenter;
import com.pritelin.easyshop.mvp.IBaseView;

public abstract class BaseViewBindingMvpFragment <VB extends ViewBinding, P extends BasePresenter>
                        extends BaseViewBindingFragment<VB> implements IBaseView {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment onCreate runs before onCreateView, so the presenter is ready before the
        // binding's views exist; a null presenter is skipped.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onEmpty(Object tag) {

    }


    @Override
    public void onError(Object tag, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching after the base onDestroy matches BaseMvpFragment, whereas the view-binding
        // activity detaches first.
        if(presenter  != null){
            presenter.detachView();
        }
    }
}
