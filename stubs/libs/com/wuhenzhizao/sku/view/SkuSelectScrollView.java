// Stand-in for the app's customised fork of the SKU selector (com.wuhenzhizao.sku), which no registry serves.
package com.wuhenzhizao.sku.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * For each attribute key in the sku list, a row of its values as buttons. One value per key can
 * be picked; tapping the picked value again drops it. A value is disabled when no in-stock sku has
 * it together with the values picked for the other keys. Once every key has a value, the matching
 * sku is reported.
 */
public class SkuSelectScrollView extends ScrollView {
    private static final int SELECTED_COLOR = 0xFFE52B2B;

    private final LinearLayout mContainer;
    private List<Sku> mSkuList = new ArrayList<>();
    private Map<String, String> mKeyMap = new HashMap<>();
    /** Key to its distinct values, in order of first appearance. */
    private final Map<String, List<SkuAttribute>> mValues = new LinkedHashMap<>();
    private final Map<String, SkuAttribute> mSelected = new HashMap<>();
    private final Map<SkuAttribute, TextView> mButtons = new HashMap<>();
    private OnSkuListener mListener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnSkuListener listener) {
        mListener = listener;
    }

    /** keyMap gives the attribute key of an attribute id; an id not in it keeps its own key. */
    public void setSkuList(List<Sku> skuList, Map<String, String> keyMap) {
        mSkuList = skuList;
        mKeyMap = keyMap == null ? new HashMap<>() : keyMap;
        mValues.clear();
        mSelected.clear();
        mButtons.clear();
        mContainer.removeAllViews();
        for (Sku sku : skuList) {
            for (SkuAttribute attr : attributes(sku)) {
                List<SkuAttribute> values = mValues.get(keyOf(attr));
                if (values == null) mValues.put(keyOf(attr), values = new ArrayList<>());
                if (find(values, attr) == null) values.add(attr);
            }
        }
        for (Map.Entry<String, List<SkuAttribute>> entry : mValues.entrySet()) {
            TextView title = new TextView(getContext());
            title.setText(entry.getKey());
            title.setTextColor(0xFF333333);
            title.setPadding(0, dp(10), 0, dp(5));
            mContainer.addView(title);
            FlexboxLayout row = new FlexboxLayout(getContext());
            row.setFlexWrap(FlexWrap.WRAP);
            for (SkuAttribute value : entry.getValue()) {
                TextView button = newButton(value.getValue());
                button.setOnClickListener(v -> onValueClick(entry.getKey(), value));
                FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(0, dp(5), dp(10), dp(5));
                row.addView(button, lp);
                mButtons.put(value, button);
            }
            mContainer.addView(row);
        }
        refreshStates();
    }

    /** Shows the sku's values as picked, without telling the listener. */
    public void setSelectedSku(Sku sku) {
        mSelected.clear();
        for (SkuAttribute attr : attributes(sku)) {
            SkuAttribute value = find(mValues.get(keyOf(attr)), attr);
            if (value != null) mSelected.put(keyOf(attr), value);
        }
        refreshStates();
    }

    private void onValueClick(String key, SkuAttribute value) {
        if (mSelected.get(key) == value) {
            mSelected.remove(key);
            refreshStates();
            if (mListener != null) mListener.onUnselected(value);
            return;
        }
        mSelected.put(key, value);
        refreshStates();
        if (mListener != null) mListener.onSelect(value);
        if (mSelected.size() == mValues.size()) {
            for (Sku sku : mSkuList) {
                if (matches(sku, mSelected.values())) {
                    if (mListener != null) mListener.onSkuSelected(sku);
                    break;
                }
            }
        }
    }

    private void refreshStates() {
        for (Map.Entry<String, List<SkuAttribute>> entry : mValues.entrySet()) {
            List<SkuAttribute> others = new ArrayList<>();
            for (Map.Entry<String, SkuAttribute> picked : mSelected.entrySet()) {
                if (!picked.getKey().equals(entry.getKey())) others.add(picked.getValue());
            }
            for (SkuAttribute value : entry.getValue()) {
                others.add(value);
                boolean available = false;
                for (Sku sku : mSkuList) {
                    if (sku.isInStock() && sku.getStockQuantity() > 0 && matches(sku, others)) {
                        available = true;
                        break;
                    }
                }
                others.remove(others.size() - 1);
                TextView button = mButtons.get(value);
                button.setEnabled(available);
                button.setSelected(mSelected.get(entry.getKey()) == value);
            }
        }
    }

    private boolean matches(Sku sku, Iterable<SkuAttribute> wanted) {
        for (SkuAttribute attr : wanted) {
            if (find(attributes(sku), attr) == null) return false;
        }
        return true;
    }

    private List<SkuAttribute> attributes(Sku sku) {
        List<SkuAttribute> result = new ArrayList<>();
        if (sku.getAttributes() == null) return result;
        for (SkuAttribute attr : sku.getAttributes()) {
            if (attr != null && (attr.getId() != null || attr.getValue() != null)) result.add(attr);
        }
        return result;
    }

    private String keyOf(SkuAttribute attr) {
        String key = mKeyMap.get(attr.getId());
        return key != null ? key : String.valueOf(attr.getKey());
    }

    /** The attribute in list with the same key and value (the id is the attribute key's), else null. */
    private SkuAttribute find(List<SkuAttribute> list, SkuAttribute attr) {
        if (list == null) return null;
        for (SkuAttribute a : list) {
            if (keyOf(a).equals(keyOf(attr)) && Objects.equals(attr.getValue(), a.getValue())) return a;
        }
        return null;
    }

    private TextView newButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(12), dp(5), dp(12), dp(5));
        button.setTextColor(new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_selected}, {}},
                new int[]{0xFFCCCCCC, SELECTED_COLOR, 0xFF333333}));
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, frame(SELECTED_COLOR));
        background.addState(new int[]{}, frame(0xFFDDDDDD));
        button.setBackground(background);
        return button;
    }

    private GradientDrawable frame(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(dp(3));
        drawable.setStroke(dp(1), color);
        return drawable;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
