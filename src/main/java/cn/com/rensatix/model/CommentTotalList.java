/*
 * Holds a result code, a result message, a list of named score entries and an untyped token. Each
 * field is read and written through a plain getter and setter pair with no checks or conversion.
 * The nested entry type keeps name, score and allScore as strings, so any arithmetic on them needs
 * parsing by the caller.
 */
package cn.com.rensatix.model;

import java.util.List;

/**
 * Comment totals of a scenic spot.
 */
public class CommentTotalList {

    private String resultCode;
    private String resultMsg;
    /**
     * The list is stored and returned as the same reference. It is null until set, and an empty
     * list is kept as given.
     */
    private List<ContentBean> content;
    private Object accessToken;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public Object getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Entry 0 is the overall score, the others one per rated item; allScore is the sum of the scores.
     */
    public static class ContentBean {

        private String name;
        /**
         * The score is text, not a number, so a value such as "4.5" must be parsed before it is
         * compared or added.
         */
        private String score;
        private String allScore;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getAllScore() {
            return allScore;
        }

        public void setAllScore(String allScore) {
            this.allScore = allScore;
        }
    }
}
