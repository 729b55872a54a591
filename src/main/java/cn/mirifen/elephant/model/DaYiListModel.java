/*
 * Loads DaYiListBeen data through two API calls and submits questions, every call a pass-through
 * to the shared RetrofitClient API with no state kept here.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.DaYiListBeen;
import cn.mirifen.elephant.bean.SubmitQuestiontBeen;
import cn.mirifen.elephant.contract.DaYiListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class DaYiListModel implements DaYiListContract.Model {
    @Override
    public Flowable<DaYiListBeen> daYiList(String id, String numId, String listId) {
        return RetrofitClient.getInstance().getApi().daYiList(id, numId, listId);
    }

    @Override
    public Flowable<DaYiListBeen> myDaYiList(String id, String listId) {
        return RetrofitClient.getInstance().getApi().myDaYiList(id, listId);
    }

    @Override
    public Flowable<SubmitQuestiontBeen> submitQuestion(String title, String content) {
        // Reuses the API call behind AskQuestionsModel.submitQuestion but passes empty strings for
        // courseId and imgs, so only the given title and content come from the caller.
        return RetrofitClient.getInstance().getApi().submitQuestion("", title, content, "");
    }
}
