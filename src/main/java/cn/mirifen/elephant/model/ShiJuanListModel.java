/*
 * Lists shiJuan entries filtered by type, subject, time type, province, city and grade, forwarding
 * all six strings in that order to the API object from RetrofitClient and returning the Flowable
 * unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.ShiJuanListBeen;
import cn.mirifen.elephant.contract.ShiJuanListContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

public class ShiJuanListModel implements ShiJuanListContract.Model {
    @Override
    public Flowable<ShiJuanListBeen> shiJuanList(String type_id, String subject_id, String time_type, String province_id, String city_id, String grade) {
        return RetrofitClient.getInstance().getApi().shiJuanList(type_id,subject_id,time_type,province_id,city_id,grade);
    }
}
