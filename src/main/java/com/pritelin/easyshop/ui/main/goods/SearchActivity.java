/*
 * Search entry screen that lists saved keywords from the presenter and opens SearchResultActivity
 * for a typed or tapped keyword. Each history row can be deleted, and a footer button clears all
 * history. The search button saves the typed keyword before opening the results.
 */
package com.pritelin.easyshop.ui.main.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pritelin.easyshop.R;
import com.pritelin.easyshop.base.BaseMvpActivity;
import com.pritelin.easyshop.ui.adapter.SearchHistoryAdapter;
import com.pritelin.easyshop.ui.main.goods.impl.SearchKeyWordContract;
import com.pritelin.easyshop.ui.main.goods.impl.SearchKeyWordPresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchKeyWordPresenter> implements SearchKeyWordContract.View {


    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.etKeyWord)
    EditText etKeyWord;

    @BindView(R.id.btnSearch)
    TextView btnSearch;

    @BindView(R.id.rvRecyclerView)
    RecyclerView rvRecyclerView;

    private SearchHistoryAdapter mAdapter;

    public static Intent getIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    protected SearchKeyWordPresenter createPresenter() {
        return new SearchKeyWordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        // Here the status bar is set up inside initView, with a white bar and dark icons.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.cFFFFFF).statusBarDarkFont(true).init();
        initToolBar(toolBar, tvTitle, true);

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SearchHistoryAdapter();
        rvRecyclerView.setAdapter(mAdapter);

        // The reply arrives in getKeyWordHistorySuccess, which fills the list and decides whether
        // to show the footer.
        presenter.getKeyWordHistory();

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tvKeyWord:
                    // The adapter holds plain keyword strings, so the item is cast directly.
                    String keyWord = (String) adapter.getItem(position);
                    startActivity(SearchResultActivity.getIntent(mContext, keyWord));
                    break;
                case R.id.btnDelete:
                    String delItem = (String) adapter.getItem(position);
                    presenter.deleteKeyWord(delItem);
                    // Re-requested after the delete so the list and footer match the remaining
                    // history.
                    presenter.getKeyWordHistory();
                    break;
                default:
                    break;
            }

        });

    }

    @OnClick({R.id.btnSearch})
    public void onViewClicked() {
        // Empty input is ignored; input made only of spaces still passes, since the text is not
        // trimmed.
        if (etKeyWord.getText().toString().equals("")) {
            return;
        }
        // Saved before the results open, so the keyword is in history when the user comes back.
        presenter.saveKeyWord(etKeyWord.getText().toString());
        startActivity(SearchResultActivity.getIntent(mContext, etKeyWord.getText().toString()));
    }

    @Override
    public void getKeyWordHistorySuccess(List<String> result) {
        mAdapter.setNewData(result);
        // The old footer is removed first so reloads never stack footers. The clear button is
        // shown only when there is history.
        mAdapter.removeAllFooterView();
        if (result.size() > 0) {
            mAdapter.setFooterView(getFooterView());
        }
    }

    private View getFooterView() {
        // The footer's clear button asks the presenter to clear all saved keywords.
        return getHelperView(R.layout.footer_search_history, rvRecyclerView, holder -> {
            holder.setClick(R.id.btnClearHistory, v -> {
                presenter.clearHistory();
            });
        });

    }

    @Override
    public void clearHistorySuccess() {

    }
}
