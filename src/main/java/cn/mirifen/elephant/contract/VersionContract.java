/*
 * Sends a string-to-string map in one version request; the resulting VersionBean is handed to the
 * View's onVersionSuccess.
 */
package cn.mirifen.elephant.contract;

import cn.mirifen.elephant.base.BaseView;
import cn.mirifen.elephant.bean.VersionBean;

import io.reactivex.Flowable;

import java.util.Map;

public interface VersionContract {
    interface Model {
        Flowable<VersionBean> version(Map<String, String> map);
    }

    interface View extends BaseView {
        void onVersionSuccess(VersionBean versionBean);
    }

    interface Presenter {
        void version(Map<String, String> params);
    }
}
