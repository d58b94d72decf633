package com.seldelix.new_love_8.entitys;

/**
 * One sentence of social-post copy.
 */
public class WenAnEntity {
    /**
     * No constructor or setter sets this field; getSentence returns null until it is filled
     * reflectively.
     */
    private String sentence;

    public String getSentence() {
        return sentence;
    }
}
