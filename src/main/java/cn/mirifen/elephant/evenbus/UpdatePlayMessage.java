package cn.mirifen.elephant.evenbus;

/** The chapter group index and the position of the video chosen to play. */
public class UpdatePlayMessage {
    private int one;
    private int position;

    public UpdatePlayMessage(int one, int position) {
        this.one = one;
        this.position = position;
    }

    public int getOne() {
        return one;
    }

    public int getPosition() {
        return position;
    }
}
