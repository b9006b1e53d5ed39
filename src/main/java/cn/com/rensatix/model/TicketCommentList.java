/*
 * Holds one page of a scenic spot's comments, nested three levels deep, with "content" used at
 * every level. The envelope's content is a page, the page's content is the comment list, and each
 * comment's content is its text. So the first comment's text is
 * getContent().getContent().get(0).getContent(). Each comment also carries its creation time, an
 * overall score, the author's nickname and picture, and a list of named sub-scores.
 */
package cn.com.rensatix.model;

import java.util.List;

/**
 * Comments of a scenic spot, newest first.
 */
public class TicketCommentList {

    private String resultCode;
    private String resultMsg;
    /**
     * The page object, not the comment list itself; the list sits one level further down.
     */
    private ContentBeanX content;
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

    public ContentBeanX getContent() {
        return content;
    }

    public void setContent(ContentBeanX content) {
        this.content = content;
    }

    public Object getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(Object accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * One page of comments.
     */
    public static class ContentBeanX {

        /**
         * Null when the page was never given a list, so check for null before reading entries.
         */
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        /**
         * One comment with its text, time, scores and author.
         */
        public static class ContentBean {

            /**
             * The comment's text. It shares its name with the two outer content fields but holds a
             * plain string.
             */
            private String content;
            /**
             * Creation time kept as a raw long for the display code to format.
             */
            private long createDateTime;
            /**
             * Overall score of the comment, separate from the per-item scores in ciCommentItemVos.
             */
            private int score;
            /**
             * Author details; may be null, so readers of nickName or userImageUrl must check it
             * first.
             */
            private CuUserExtendVoBean cuUserExtendVo;
            /**
             * Named sub-scores, each pairing an item name with its own score.
             */
            private List<CiCommentItemVosBean> ciCommentItemVos;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateDateTime() {
                return createDateTime;
            }

            public void setCreateDateTime(long createDateTime) {
                this.createDateTime = createDateTime;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public CuUserExtendVoBean getCuUserExtendVo() {
                return cuUserExtendVo;
            }

            public void setCuUserExtendVo(CuUserExtendVoBean cuUserExtendVo) {
                this.cuUserExtendVo = cuUserExtendVo;
            }

            public List<CiCommentItemVosBean> getCiCommentItemVos() {
                return ciCommentItemVos;
            }

            public void setCiCommentItemVos(List<CiCommentItemVosBean> ciCommentItemVos) {
                this.ciCommentItemVos = ciCommentItemVos;
            }

            public static class CuUserExtendVoBean {

                private String nickName;
                private String userImageUrl;

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getUserImageUrl() {
                    return userImageUrl;
                }

                public void setUserImageUrl(String userImageUrl) {
                    this.userImageUrl = userImageUrl;
                }
            }

            /**
             * One rated aspect of a comment, such as a named item and the score given to it.
             */
            public static class CiCommentItemVosBean {

                private String name;
                private int score;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }
            }
        }
    }
}
