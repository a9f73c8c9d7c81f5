/*
 * View contract for the mvp package: supplies a Context and receives error and empty-result
 * callbacks.
 */
package com.pritelin.easyshop.mvp;

import android.content.Context;

public interface IBaseView {

    Context getContext();

    void onError(Object params, String mess);

    void onEmpty(Object params);

}
