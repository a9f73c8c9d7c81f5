/*
 * Floating pair of buttons for choosing several quotations to merge. Tapping the merge button
 * toggles showConfirmButton, switching the merge button between its selected red "取消" look and its
 * normal "合并\n报价单" label, and showing or hiding the confirm button. The listener receives each new
 * toggle state and each confirm tap.
 */
package com.pritelin.easyshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pritelin.easyshop.R;

public class FloatMenuActionButton extends FrameLayout {
    /**
     * False means normal mode with the confirm button hidden; each merge tap flips it.
     */
    private boolean showConfirmButton = false;
    private FloatMenuActionButtonListener mListener;

    public FloatMenuActionButton(@NonNull Context context) {
        this(context, null);
    }

    public FloatMenuActionButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatMenuActionButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        // Inflated without a parent, so layout attributes on the XML root are not applied when the
        // view is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_float_menu_action_button, null);
        Button btnConfirm = view.findViewById(R.id.btnConfirm);
        Button btnMerge = view.findViewById(R.id.btnMerge);
        btnMerge.setOnClickListener(mV -> {
            showConfirmButton = !showConfirmButton;
            if (showConfirmButton) {
                btnMerge.setSelected(true);
                btnMerge.setText("取消");
                btnMerge.setTextColor(ContextCompat.getColor(getContext(), R.color.cE52B2B));

                btnConfirm.setVisibility(View.VISIBLE);
            } else {
                btnMerge.setSelected(false);
                btnMerge.setText("合并\n报价单");
                btnMerge.setTextColor(ContextCompat.getColor(getContext(), R.color.foreColor));

                btnConfirm.setVisibility(View.GONE);
            }

            // Called after the visuals change, with the new state.
            if (null != mListener)
                mListener.onMergeClick(showConfirmButton);
        });

        // Reachable only while the confirm button is visible, i.e. in merge mode.
        btnConfirm.setOnClickListener(mV -> {
            if (null != mListener)
                mListener.onConfirmClick();
        });

        addView(view);
    }

    public interface FloatMenuActionButtonListener {
        void onMergeClick(boolean showConfirmButton);

        void onConfirmClick();
    }

    public void setListener(FloatMenuActionButtonListener l) {
        mListener = l;
    }
}
