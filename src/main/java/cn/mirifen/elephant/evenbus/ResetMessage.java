package cn.mirifen.elephant.evenbus;

/** Page to show (1-based) and whether the answers are being reviewed. */
public class ResetMessage {
    private int message;
    private boolean isLookAnswer;

    public ResetMessage(int message, boolean isLookAnswer) {
        this.message = message;
        this.isLookAnswer = isLookAnswer;
    }

    public int getMessage() {
        return message;
    }

    public boolean isLookAnswer() {
        return isLookAnswer;
    }
}
