/*
 * Data holder for one search word; the word can be read and set, while grade can only be set here
 * and stays text such as "-2".
 */
package com.ixtalor.qingkcloud.bean;

/**
 * A search word: a hot word from the server or an entry of the stored history. grade "-2" marks a
 * word shown in a titled panel.
 */
public class CustomerSearch {
    private String hotWords;
    private String grade;

    public String getHotWords() {
        return hotWords;
    }

    public void setHotWords(String hotWords) {
        this.hotWords = hotWords;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
