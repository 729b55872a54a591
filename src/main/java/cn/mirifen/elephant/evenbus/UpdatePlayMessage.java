package cn.mirifen.elephant.evenbus;

/** The chapter group index and the position of the video chosen to play. */
public class UpdatePlayMessage {
    private int chapterIndex;
    private int position;

    public UpdatePlayMessage(int chapterIndex, int position) {
        this.chapterIndex = chapterIndex;
        this.position = position;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public int getPosition() {
        return position;
    }
}
