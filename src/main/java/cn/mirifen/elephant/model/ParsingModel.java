/*
 * Loads parsing data for a question and adds or removes its collect and wrong entries, each by
 * passing ids to the API object from RetrofitClient and returning the Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.CollectAddBeen;
import cn.mirifen.elephant.bean.ParsingBeen;
import cn.mirifen.elephant.contract.ParsingContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ParsingModel implements ParsingContract.Model {
    @Override
    public Flowable<ParsingBeen> parsing(String question_id) {
        return RetrofitClient.getInstance().getApi().parsing(question_id);
    }

    @Override
    public Flowable<CollectAddBeen> collect_add(String question_id, String subject_id) {
        // Adding needs the subject id as well as the question id, while both removals below take
        // only the question id.
        return RetrofitClient.getInstance().getApi().collect_add(question_id,subject_id);
    }

    @Override
    public Flowable<CollectAddBeen> collect_remove(String question_id) {
        return RetrofitClient.getInstance().getApi().collect_remove(question_id);
    }

    @Override
    public Flowable<CollectAddBeen> wrong_remove(String question_id) {
        // Shares the CollectAddBeen reply type with the collect calls, so callers read every
        // result the same way.
        return RetrofitClient.getInstance().getApi().wrong_remove(question_id);
    }
}
