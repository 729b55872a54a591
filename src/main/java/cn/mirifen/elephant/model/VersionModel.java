/*
 * Checks for an app version by passing the caller's map to the API's update method and returning
 * its Flowable unchanged.
 */
package cn.mirifen.elephant.model;

import cn.mirifen.elephant.bean.VersionBean;
import cn.mirifen.elephant.contract.VersionContract;
import cn.mirifen.elephant.net.RetrofitClient;

import io.reactivex.Flowable;

import java.util.Map;

public class VersionModel implements VersionContract.Model {
    @Override
    public Flowable<VersionBean> version(Map<String, String> map) {
        return RetrofitClient.getInstance().getApi().update(map);
    }
}
