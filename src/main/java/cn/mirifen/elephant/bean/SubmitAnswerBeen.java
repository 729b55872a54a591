/*
 * Pairs question_id and answer, set once by the constructor and never read back here.
 */
package cn.mirifen.elephant.bean;

public class SubmitAnswerBeen {

    private String question_id;
    private String answer;

    public SubmitAnswerBeen(String question_id, String answer) {
        this.question_id = question_id;
        this.answer = answer;
    }
}
