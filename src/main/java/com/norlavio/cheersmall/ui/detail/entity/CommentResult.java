/*
 * Models one page of comments. CommentResult extends ApiResponse with a Data object, which holds a
 * list of top-level CommentList entries, paging counters and one ParentComment. Each CommentList
 * can carry its own list of TwoChildComment replies, so reading goes Data, then CommentList, then
 * TwoChildComment, with ParentComment held beside the list rather than inside it. Every level is a
 * non-static inner class, so an instance of a deeper level can only be created from an instance of
 * the level above it. The classes only store and return values; no paging, sorting or validation
 * is done here.
 */
package com.norlavio.cheersmall.ui.detail.entity;

import com.norlavio.net.response.ApiResponse;

import java.io.Serializable;
import java.util.List;

/**
 * getData returns null until setData is called, so readers must check it before reaching into the
 * page.
 */
public class CommentResult extends ApiResponse{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data and every class nested in it is Serializable but non-static. Writing a Data with Java
     * serialization therefore also tries to write its enclosing CommentResult through the hidden
     * outer reference.
     */
    public class Data implements Serializable{

        /**
         * Holds the top-level entries of this page. The getter returns this list itself, not a
         * copy, so adding to or removing from it in place changes what later getCommentList calls
         * return.
         */
        private List<CommentList> commentList;
        /**
         * pageSize, currentPage and totalPage are stored as given, and all three read 0 when never
         * set. Nothing here checks currentPage against totalPage or limits commentList to pageSize
         * entries.
         */
        private int pageSize;
        private int currentPage;
        private int totalPage;
        /**
         * parentComment is a single object kept beside the list, not an element of it, and is null
         * when never set.
         */
        private ParentComment parentComment;

        public List<CommentList> getCommentList() {
            return commentList;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public ParentComment getParentComment() {
            return parentComment;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setCommentList(List<CommentList> commentList)
        {
            this.commentList = commentList;
        }

        public void setCurrentPage(int currentPage)
        {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize)
        {
            this.pageSize = pageSize;
        }

        public void setParentComment(ParentComment parentComment)
        {
            this.parentComment = parentComment;
        }

        public void setTotalPage(int totalPage)
        {
            this.totalPage = totalPage;
        }

        /**
         * One top-level comment of the page. Being inner to Data, it is created as data.new
         * CommentList(), and it keeps a reference to that Data.
         */
        public class CommentList implements Serializable{

            private int likeNum;
            /**
             * checkStatus is a String here and in ParentComment, but an int in TwoChildComment.
             */
            private String checkStatus;
            /**
             * isLike is an int rather than a boolean, and this class assigns its values no
             * meaning.
             */
            private int isLike;
            /**
             * id, parentId, videoId and likeNum are ints at all three comment levels, so these can
             * be compared directly across CommentList, TwoChildComment and ParentComment.
             */
            private int parentId;
            private String avatar;
            private String huanxinId;
            private int id;
            /**
             * childNum is an int count stored separately from twoChildComment, and nothing keeps
             * the two equal. For example, childNum can be 5 while the list holds 2 replies.
             */
            private int childNum;
            private String content;
            private int videoId;
            private String byCommentContent;
            /**
             * createDate is kept as a String, so no date parsing or time zone handling happens in
             * this class.
             */
            private String createDate;
            private String videoTitle;
            /**
             * Here byCommentId is a String and byReplyId an int, and the same names carry other
             * types in the two other comment classes. Values therefore cannot be copied between
             * levels without converting them.
             */
            private String byCommentId;
            private int byReplyId;
            private String nickName;
            private String videoCover;
            /**
             * Holds this comment's nested replies. The field is null until set, and
             * getTwoChildComment returns the list itself, not a copy.
             */
            private List<TwoChildComment> twoChildComment;
            private  String userId;

            public String getAvatar() {
                return avatar;
            }

            public String getByCommentContent() {
                return byCommentContent;
            }

            public String getByCommentId() {
                return byCommentId;
            }

            public int getByReplyId() {
                return byReplyId;
            }

            public String getByReplyName() {
                return byReplyName;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public int getChildNum() {
                return childNum;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getHuanxinId() {
                return huanxinId;
            }

            public int getId() {
                return id;
            }

            public int getIsLike() {
                return isLike;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public String getNickName() {
                return nickName;
            }

            public int getParentId() {
                return parentId;
            }

            public List<TwoChildComment> getTwoChildComment() {
                return twoChildComment;
            }

            public String getUserId() {
                return userId;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public int getVideoId() {
                return videoId;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            /**
             * byReplyName is declared after the getters that read it; its place in the class body
             * does not change behavior. It is null until setByReplyName runs.
             */
            private String byReplyName;


            public void setAvatar(String avatar)
            {
                this.avatar = avatar;
            }

            public void setByCommentContent(String byCommentContent)
            {
                this.byCommentContent = byCommentContent;
            }

            public void setByCommentId(String byCommentId)
            {
                this.byCommentId = byCommentId;
            }

            public void setByReplyId(int byReplyId)
            {
                this.byReplyId = byReplyId;
            }

            public void setByReplyName(String byReplyName)
            {
                this.byReplyName = byReplyName;
            }

            public void setCheckStatus(String checkStatus)
            {
                this.checkStatus = checkStatus;
            }

            public void setChildNum(int childNum)
            {
                this.childNum = childNum;
            }

            public void setContent(String content)
            {
                this.content = content;
            }

            public void setCreateDate(String createDate)
            {
                this.createDate = createDate;
            }

            public void setHuanxinId(String huanxinId)
            {
                this.huanxinId = huanxinId;
            }

            public void setId(int id)
            {
                this.id = id;
            }

            public void setIsLike(int isLike)
            {
                this.isLike = isLike;
            }

            public void setLikeNum(int likeNum)
            {
                this.likeNum = likeNum;
            }

            public void setNickName(String nickName)
            {
                this.nickName = nickName;
            }

            public void setParentId(int parentId)
            {
                this.parentId = parentId;
            }

            public void setTwoChildComment(List<TwoChildComment> twoChildComment)
            {
                this.twoChildComment = twoChildComment;
            }

            public void setUserId(String userId)
            {
                this.userId = userId;
            }

            public void setVideoCover(String videoCover)
            {
                this.videoCover = videoCover;
            }

            public void setVideoId(int videoId)
            {
                this.videoId = videoId;
            }

            public void setVideoTitle(String videoTitle)
            {
                this.videoTitle = videoTitle;
            }


            /**
             * A reply nested under one CommentList. Being inner to it, creating one needs a
             * CommentList instance, for example comment.new TwoChildComment().
             */
            public class TwoChildComment implements Serializable{

                private int likeNum;
                /**
                 * checkStatus is an int at this level, unlike the String checkStatus of
                 * CommentList and ParentComment.
                 */
                private int checkStatus;
                private int parentId;
                private String avatar;
                private String huanxinId;
                private int id;
                /**
                 * childNum is an int here, as in CommentList, but a String in ParentComment.
                 */
                private int childNum;
                private String content;
                private int videoId;
                private String createDate;
                private String videoTitle;
                private String videoCover;
                /**
                 * videoOwnerId appears here and in ParentComment but not in CommentList. isLike
                 * appears in CommentList and ParentComment but not here.
                 */
                private int videoOwnerId;
                /**
                 * Here byReplyId is a String and byCommentId an int, the reverse of CommentList,
                 * where byReplyId is an int and byCommentId a String.
                 */
                private String byReplyId;
                private String byReplyName;
                private String nickName;
                private String userId;
                private int byCommentId;

                public String getAvatar() {
                    return avatar;
                }

                public int getByCommentId() {
                    return byCommentId;
                }

                public String getByReplyId() {
                    return byReplyId;
                }

                public String getByReplyName() {
                    return byReplyName;
                }

                public int getCheckStatus() {
                    return checkStatus;
                }

                public int getChildNum() {
                    return childNum;
                }

                public String getContent() {
                    return content;
                }

                public String getCreateDate() {
                    return createDate;
                }

                public String getHuanxinId() {
                    return huanxinId;
                }

                public int getId() {
                    return id;
                }

                public int getLikeNum() {
                    return likeNum;
                }

                public String getNickName() {
                    return nickName;
                }

                public int getParentId() {
                    return parentId;
                }

                public String getUserId() {
                    return userId;
                }

                public String getVideoCover() {
                    return videoCover;
                }

                public int getVideoId() {
                    return videoId;
                }

                public int getVideoOwnerId() {
                    return videoOwnerId;
                }

                public String getVideoTitle() {
                    return videoTitle;
                }

                public void setAvatar(String avatar)
                {
                    this.avatar = avatar;
                }

                public void setByCommentId(int byCommentId)
                {
                    this.byCommentId = byCommentId;
                }

                public void setByReplyId(String byReplyId)
                {
                    this.byReplyId = byReplyId;
                }

                public void setByReplyName(String byReplyName)
                {
                    this.byReplyName = byReplyName;
                }

                public void setCheckStatus(int checkStatus)
                {
                    this.checkStatus = checkStatus;
                }

                public void setChildNum(int childNum)
                {
                    this.childNum = childNum;
                }

                public void setContent(String content)
                {
                    this.content = content;
                }

                public void setCreateDate(String createDate)
                {
                    this.createDate = createDate;
                }

                public void setHuanxinId(String huanxinId)
                {
                    this.huanxinId = huanxinId;
                }

                public void setId(int id)
                {
                    this.id = id;
                }

                public void setLikeNum(int likeNum)
                {
                    this.likeNum = likeNum;
                }

                public void setNickName(String nickName)
                {
                    this.nickName = nickName;
                }

                public void setParentId(int parentId)
                {
                    this.parentId = parentId;
                }

                public void setUserId(String userId)
                {
                    this.userId = userId;
                }

                public void setVideoCover(String videoCover)
                {
                    this.videoCover = videoCover;
                }

                public void setVideoId(int videoId)
                {
                    this.videoId = videoId;
                }

                public void setVideoOwnerId(int videoOwnerId)
                {
                    this.videoOwnerId = videoOwnerId;
                }

                public void setVideoTitle(String videoTitle)
                {
                    this.videoTitle = videoTitle;
                }
            }
        }

        /**
         * The single comment that Data holds as parentComment. Like CommentList it is inner to
         * Data, but it carries the union of fields seen at the other levels, including both isLike
         * and videoOwnerId.
         */
        public class ParentComment implements Serializable{
            /**
             * The fields of ParentComment are declared in two groups, here and after the setters.
             * Both groups are ordinary instance fields of the same object.
             */
            private int likeNum;


            private String checkStatus;



            private int parentId;
            private String avatar;
            private String huanxinId;
            private int id;

            public void setAvatar(String avatar)
            {
                this.avatar = avatar;
            }

            public void setByCommentId(String byCommentId)
            {
                this.byCommentId = byCommentId;
            }

            public void setByReplyId(String byReplyId)
            {
                this.byReplyId = byReplyId;
            }

            public void setByReplyName(String byReplyName)
            {
                this.byReplyName = byReplyName;
            }

            public void setCheckStatus(String checkStatus)
            {
                this.checkStatus = checkStatus;
            }

            /**
             * Takes a String, so a count taken from CommentList or TwoChildComment, where childNum
             * is an int, must be converted first; for example, String.valueOf(3) gives "3".
             */
            public void setChildNum(String childNum)
            {
                this.childNum = childNum;
            }

            public void setContent(String content)
            {
                this.content = content;
            }

            public void setCreateDate(String createDate)
            {
                this.createDate = createDate;
            }

            public void setHuanxinId(String huanxinId)
            {
                this.huanxinId = huanxinId;
            }

            public void setId(int id)
            {
                this.id = id;
            }

            public void setIsLike(int isLike)
            {
                this.isLike = isLike;
            }

            public void setLikeNum(int likeNum)
            {
                this.likeNum = likeNum;
            }

            public void setNickName(String nickName)
            {
                this.nickName = nickName;
            }

            public void setParentId(int parentId)
            {
                this.parentId = parentId;
            }

            public void setUserId(String userId)
            {
                this.userId = userId;
            }

            public void setVideoCover(String videoCover)
            {
                this.videoCover = videoCover;
            }

            public void setVideoId(int videoId)
            {
                this.videoId = videoId;
            }

            public void setVideoOwnerId(int videoOwnerId)
            {
                this.videoOwnerId = videoOwnerId;
            }

            public void setVideoTitle(String videoTitle)
            {
                this.videoTitle = videoTitle;
            }

            private int isLike;
            /**
             * childNum is a String here. Comparing it with a numeric count needs Integer.parseInt,
             * which throws NumberFormatException on null or non-numeric text such as "3a".
             */
            private String childNum;
            private String content;
            private int videoId;
            private String createDate;
            private String videoTitle;
            /**
             * byCommentId and byReplyId are both Strings here, whereas each of them is an int at
             * one of the other two levels.
             */
            private String byCommentId;
            private String byReplyId;
            private String nickName;
            private String videoCover;
            private int videoOwnerId;
            private String byReplyName;
            private String userId;

            public String getAvatar() {
                return avatar;
            }

            public String getByCommentId() {
                return byCommentId;
            }

            public String getByReplyId() {
                return byReplyId;
            }

            public String getByReplyName() {
                return byReplyName;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            /**
             * Returns the text as stored, or null if setChildNum was never called.
             */
            public String getChildNum() {
                return childNum;
            }

            public String getContent() {
                return content;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getHuanxinId() {
                return huanxinId;
            }

            public int getId() {
                return id;
            }

            public int getIsLike() {
                return isLike;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public String getNickName() {
                return nickName;
            }

            public int getParentId() {
                return parentId;
            }

            public String getUserId() {
                return userId;
            }

            public String getVideoCover() {
                return videoCover;
            }

            public int getVideoId() {
                return videoId;
            }

            public int getVideoOwnerId() {
                return videoOwnerId;
            }

            public String getVideoTitle() {
                return videoTitle;
            }
        }
    }
}
