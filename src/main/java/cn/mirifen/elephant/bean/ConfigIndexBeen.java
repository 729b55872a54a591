/*
 * Holds a configuration payload: a red_id, a video progress time, and two lists of options, one
 * for ages and one for jobs. Each option pairs an int key with a String value. Every field except
 * red_id is read through getters only.
 */
package cn.mirifen.elephant.bean;

import java.util.List;

public class ConfigIndexBeen {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A public field with no getter, unlike its neighbours, so it is read or written directly.
         */
        public String red_id;
        /**
         * Kept as text; parse it before using it as a number.
         */
        private String video_progress_time;
        private List<MemberAgeListBean> member_age_list;
        private List<MemberJobListBean> member_job_list;

        public String getVideo_progress_time() {
            return video_progress_time;
        }

        public List<MemberAgeListBean> getMember_age_list() {
            return member_age_list;
        }

        public List<MemberJobListBean> getMember_job_list() {
            return member_job_list;
        }

        public static class MemberAgeListBean {
            private int k;
            private String v;

            public int getK() {
                return k;
            }

            public String getV() {
                return v;
            }
        }

        public static class MemberJobListBean {
            private int k;
            private String v;

            public int getK() {
                return k;
            }

            public String getV() {
                return v;
            }
        }
    }
}
