package com.example.marketmain.entity;

/**
 * A question to the board secretary of a listed company with the answer and its time.
 */
public class BoardSecreataryEntity implements java.io.Serializable {

    private String question;
    private String answer;
    private String answerTime;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }

}
