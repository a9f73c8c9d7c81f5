/*
 * Bottom popup that lists the given items by label, reports the tapped item to the listener and
 * closes. Showing and dismissing use top translations.
 */
package com.pritelin.easyshop.widget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.ui.adapter.StringListAdapter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class StringListPopup<T extends StringListAdapter.StringListLabelInterface> extends BasePopupWindow {
    private List<T> mData;
    private StringListPopupInterface<T> mListener;

    public StringListPopup(Context context,List<T> data, StringListPopupInterface<T> listener) {
        super(context);
        setContentView(createPopupById(R.layout.popup_list));
        mData = data;
        mListener = listener;
        init();
    }

    private void init() {
        setPopupGravity(Gravity.BOTTOM);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        StringListAdapter adapter = new StringListAdapter();
        // The adapter gets its own copy of the list in the same order, so the tapped position also
        // indexes mData.
        adapter.setNewData(new ArrayList<>(mData));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Marks the tapped label as selected, then passes the item from mData; the listener
            // must be non-null.
            adapter.selected(adapter.getData().get(position).labelName());
            mListener.onItemSelected(mData.get(position));
            dismiss();
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow();
    }

    /**
     * Callback typed to the popup's item class, so the listener receives the item without a cast.
     */
    public interface StringListPopupInterface<T extends StringListAdapter.StringListLabelInterface> {
        void onItemSelected(T data);
    }
}
