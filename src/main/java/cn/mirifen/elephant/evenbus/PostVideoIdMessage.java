package cn.mirifen.elephant.evenbus;

/** The id and title of a video to download. The id is kept as text, whatever type it came in. */
public class PostVideoIdMessage {
    private String videoId;
    private String title;

    public PostVideoIdMessage(Object videoId, String title) {
        this.videoId = String.valueOf(videoId);
        this.title = title;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }
}
