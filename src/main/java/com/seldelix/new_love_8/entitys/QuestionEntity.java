package com.seldelix.new_love_8.entitys;

/**
 * One question to ask.
 */
public class QuestionEntity {
    /**
     * No constructor or setter sets this field; getQuestion returns null until it is filled
     * reflectively.
     */
    private String question;

    public String getQuestion() {
        return question;
    }
}
