/*
 * Walks a Context's chain of base contexts to find the Activity behind it, and returns null when
 * there is none.
 */
package com.pritelin.easyshop.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtil {

    /**
     * 尽可能找到context的activity
     * @return 可能为null
     */
    public static Activity getActivity(Context context){
        if (context instanceof Activity){
            return (Activity) context;
        }
        int dep =0;
        while (context instanceof ContextWrapper){
            if (context instanceof Activity){
                return (Activity) context;
            }
            // After 16 unwrapping steps (dep 0 to 15) the loop gives up and returns null, so a
            // very deep or looping wrapper chain cannot hang the search.
            if (dep>15){
                break; //如果超过15层应该是非正常情况
            }else{
                context = ((ContextWrapper) context).getBaseContext();
            }
            dep++;
        }
        return null;
    }
}
