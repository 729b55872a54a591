/*
 * Response carrying a single payload: nickname, truename, idcard_no and headimg as Strings, and
 * sex, age, job, province and city as ints.
 */
package cn.mirifen.elephant.bean;

public class MyInfoBeen {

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
        private String nickname;
        private String truename;
        /**
         * Kept as a String, so leading zeros survive.
         */
        private String idcard_no;
        private int sex;
        /**
         * Age and job are ints, the same type as the k keys in the age and job lists of the config
         * response, which pair each key with a text v.
         */
        private int age;
        private int job;
        private int province;
        private int city;
        private String headimg;

        public String getNickname() {
            return nickname;
        }

        public String getTruename() {
            return truename;
        }

        public String getIdcard_no() {
            return idcard_no;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public int getJob() {
            return job;
        }

        public int getProvince() {
            return province;
        }

        public int getCity() {
            return city;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}
