/*
 * Quantity stepper built from minus and plus buttons around an editable number field. mNum holds
 * the current count: setNum writes it to the field, sets the minus button's enabled state and
 * notifies the listener, while afterTextChanged keeps mNum in step with typing (an empty field
 * gives 0, a typed "0" becomes 1). Each instance registers with EventBus when constructed and,
 * when a KeyboardVisibleEvent reports the keyboard hidden, fixes an empty field outside the cart
 * or restores the cart quantity in cart mode. Owners must call unRegisterEventBus when done.
 */
package com.pritelin.easyshop.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.observer.KeyboardVisibleEvent;
import com.pritelin.easyshop.utils.SysUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Counter extends FrameLayout implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    private TextView mReduceBtn;
    private TextView mPlusBtn;
    private EditText mNunView;
    /**
     * Starts at 1; becomes 0 only while the field is empty.
     */
    private int mNum = 1;
    private int mMaxNum;
    private NumChangeListener mNumChangeListener;
    private KeyboardLayout mContentView;
    private final int EDIT_OK = 1008611;
    //购物车所使用counter区别于详情
    private boolean shopCartUse = false;
    //进入购物车时商品数量在进行键盘编辑操作后恢复原本数据的问题所使用
    private int inShopCartNum = 1;
    public Counter(@NonNull Context context) {
        this(context, null);
    }

    public Counter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Counter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Self reference handed to the listener from callbacks.
     */
    private Counter counter;
    private void init() {
        // Registered for every instance at construction; stays registered until unRegisterEventBus
        // is called.
        EventBus.getDefault().register(this);
        counter = this;

        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_counter, this, false);
        mReduceBtn = view.findViewById(R.id.btnReduce);
        mPlusBtn = view.findViewById(R.id.btnPlus);
        mNunView = view.findViewById(R.id.etNum);

        mNunView.setSelection(mNunView.getText().length());
        // mNum starts at 1, so minus begins disabled.
        if (mNum <= 1) mReduceBtn.setEnabled(false);
        mReduceBtn.setOnClickListener(this);
        mPlusBtn.setOnClickListener(this);
        mNunView.addTextChangedListener(this);
        mNunView.setOnEditorActionListener(this);

        addView(view);
    }

    /**
     * Setting the text also triggers afterTextChanged, which re-parses the same value. The
     * listener is told on every call, including the restores done on keyboard hide. E.g. setNum(3)
     * shows "3" and enables minus; setNum(1) disables it.
     */
    public void setNum(int num) {
        mNum = num;
        mNunView.setText(String.valueOf(num));
        if (mNum > 1) mReduceBtn.setEnabled(true);
        else mReduceBtn.setEnabled(false);

        if (mNumChangeListener != null)
            mNumChangeListener.onNumChange(counter, mNum);
        Log.e("Counter", String.valueOf(mNum));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KeyboardVisibleEvent event) {
        // Keyboard hidden outside the cart: a cleared field (mNum 0) is reset to 1, and any typed
        // value is kept.
        if(!event.isVisible&&!shopCartUse) {
            if(mNum == 0){
                mNum = 1;
                setNum(mNum);
            }
        }else if(!event.isVisible){
            //恢复当前数量
            setNum(inShopCartNum);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPlus:
                // No upper limit is applied when incrementing.
                setNum(++mNum);
                break;
            case R.id.btnReduce:
                // Minus is disabled at 1, so clicks normally cannot take the count below 1.
                setNum(--mNum);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Keeps the cursor at the end after every edit, including setText from setNum.
      mNunView.setSelection(s.length());
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            // An empty field leaves mNum at 0 without notifying the listener; the keyboard-hide
            // handler later turns it into 1.
            mNum = 0;
            mReduceBtn.setEnabled(false);
            return;
        }
        int iNum = Integer.parseInt(s.toString());
        if (iNum == 0) {
            mNum = 1;
            // Replacing "0" re-enters this method with "1", which then disables minus.
            mNunView.setText(String.valueOf(1));
        } else {
            mNum = iNum;

            if (mNum == 1) mReduceBtn.setEnabled(false);
            else mReduceBtn.setEnabled(true);
        }
    }

    public int getNum() {
        return mNum;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Pressing Done reports the typed count to the listener and hides the keyboard; returning
        // true consumes the action.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (null != mNumChangeListener)
                mNumChangeListener.onNumChange(counter, mNum);
            SysUtil.hiddenKeyboard(getContext(), mNunView);
            return true;
        }
        return false;
    }

    public interface NumChangeListener {
        void onNumChange(Counter view, int newNum);
    }

    public void setNumChangeListener(NumChangeListener numChangeListener) {
        mNumChangeListener = numChangeListener;
    }

    /**
     * One-way switch to cart mode; there is no way to clear it.
     */
    public void setShopCartUse(){
        this.shopCartUse = true;
    }

    public void setInShopCartNum(int num){
        this.inShopCartNum = num;
}

    public void unRegisterEventBus(){ EventBus.getDefault().unregister(this); };
}
