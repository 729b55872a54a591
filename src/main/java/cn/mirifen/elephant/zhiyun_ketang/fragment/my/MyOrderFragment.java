/*
 * Supplies the fragment_my_order layout to BaseMvpFragment with no presenter and empty view, error
 * and loading callbacks; newInstance only packs its two arguments into a bundle.
 */
package cn.mirifen.elephant.zhiyun_ketang.fragment.my;

import android.os.Bundle;
import android.view.View;

import cn.mirifen.elephant.R;
import cn.mirifen.elephant.base.BaseMvpFragment;

public class MyOrderFragment extends BaseMvpFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * title and id are stored under the "title" and "id" keys of the new fragment's arguments.
     */
    public static MyOrderFragment newInstance(String title, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("id", id);
        MyOrderFragment orderFragment = new MyOrderFragment();
        orderFragment.setArguments(bundle);
        return orderFragment;
    }
}
