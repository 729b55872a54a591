/*
 * Event holding an int and an AuditionVideoDetailBeen, both set at construction; this class offers
 * getters for them and no setters.
 */
package cn.mirifen.elephant.evenbus;

import cn.mirifen.elephant.bean.AuditionVideoDetailBeen;

public class VideoMessage {
    private int message;
    private AuditionVideoDetailBeen data;

    public VideoMessage(int message, AuditionVideoDetailBeen data) {
        this.message = message;
        this.data = data;
    }

    public int getMessage() {
        return message;
    }

    public AuditionVideoDetailBeen getData() {
        return data;
    }
}
