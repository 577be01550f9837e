/*
 * Replacement of the shop's API server for local runs and tests: the forum ("circle") endpoints of
 * CommonService, on posts, likes and comments loaded from forum.json (server.part(ForumApi.class)).
 * A post's circlePublishType: 4 growth diary (what SubmitGrowthActivity posts), 1 forum article,
 * 2 platform notice (circleContentText holds an article's or notice's HTML).
 *   GET  circle/listCircleType                     circlePublishType, pageIndex, pageSize -> a page of
 *        ForumDetail, newest first (count: all of that type); isGood tells whether the caller likes it
 *   POST circle-point-good/not-anonym/saveCirclePoint pointGoodCircleId, goodType (true like, false
 *        unlike); liking twice or unliking a post not liked is refused
 *   GET  circle/not-anonym/selectCircle            circleId (circleType) -> the post as ForumsDetail
 *        (which also reads as GrowthDetailData: circleImages comma-joined); counts a view
 *   GET  circle-comment/not-anonym/listUserComment  commentCircleId, pageIndex, pageSize ->
 *        GrowthCommentData, newest first
 *   POST circle-comment/not-anonym/saceCircleComment commentContent, commentCircleId (not blank)
 *   POST circle/not-anonym/saveUserCircle          circlePublishType, circleImages (comma-joined
 *        URLs, at most 9), circleContent (not blank) -> a new post of the caller
 * The image upload the posts use is UploadApi's, registered from here.
 */
package apiserver;

import com.lansato.daicangCityUser.mvp.model.entity.ForumDetail;
import com.lansato.daicangCityUser.mvp.model.entity.ForumsDetail;
import com.lansato.daicangCityUser.mvp.model.entity.GrowthCommentData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ForumApi {

    /** A post; the field names are those of the app's ForumDetail. */
    public static class Post {
        public String circleId;
        /** The author's userId, or null for the platform's own posts (then username/userHead). */
        public String circleUserId;
        public String username;
        public String userHead;
        public int circlePublishType;
        public String circleTitle;
        public String circleContent;
        public String circleContentText;
        public List<String> circleImages = new ArrayList<>();
        public String circlePublishTime;
        public int circleBrowseNum;
        /** userIds of those who like the post. */
        public Set<String> likes = new LinkedHashSet<>();
    }

    /** A comment; the field names are those of the app's GrowthCommentData. */
    public static class Comment {
        public String commentCircleId;
        public String userId;
        public String commentContent;
        public String commentTime;
    }

    /** Newest first. */
    public List<Post> posts = new ArrayList<>();
    /** Newest first. */
    public List<Comment> comments = new ArrayList<>();

    static void register(ApiServer server) {
        ForumApi forum = server.addPart(Store.load("/apiserver/forum.json", ForumApi.class));
        Store store = server.store();
        UploadApi.register(server);

        server.route("circle/listCircleType", req -> {
            String type = req.param("circlePublishType");
            List<ForumDetail> all = new ArrayList<>();
            for (Post p : forum.posts) {
                if (isEmpty(type) || type.equals(String.valueOf(p.circlePublishType))) {
                    all.add(forum.detail(store, p, req.user));
                }
            }
            ApiServer.Reply reply = ApiServer.reply(ApiServer.OK, "成功", page(all, req));
            reply.count = all.size();
            return reply;
        });

        server.route("circle-point-good/not-anonym/saveCirclePoint", req -> {
            Post p = forum.post(req.param("pointGoodCircleId"));
            if (Boolean.parseBoolean(req.param("goodType"))) {
                if (!p.likes.add(req.user.userId)) {
                    throw new ApiServer.Fail("您已点过赞");
                }
                return ApiServer.reply(ApiServer.OK, "点赞成功", null);
            }
            if (!p.likes.remove(req.user.userId)) {
                throw new ApiServer.Fail("您还没有点赞");
            }
            return ApiServer.reply(ApiServer.OK, "已取消点赞", null);
        });

        server.route("circle/not-anonym/selectCircle", req -> {
            Post p = forum.post(req.param("circleId"));
            p.circleBrowseNum++;
            Store.User author = p.circleUserId == null ? null : store.userById(p.circleUserId);
            return ApiServer.entity(ForumsDetail.class,
                    "circleId", p.circleId,
                    "circleTitle", p.circleTitle,
                    "circleContent", p.circleContent,
                    "circleContentText", p.circleContentText,
                    "circleImages", String.join(",", p.circleImages),
                    "circlePublishTime", p.circlePublishTime,
                    "circleBrowseNum", p.circleBrowseNum,
                    "circleGoodNum", p.likes.size(),
                    "circleCommentNum", forum.commentCount(p.circleId),
                    "username", author != null ? author.username : p.username,
                    "userHead", author != null ? author.userHead : p.userHead);
        });

        server.route("circle-comment/not-anonym/listUserComment", req -> {
            String circleId = req.param("commentCircleId");
            forum.post(circleId);
            List<GrowthCommentData> all = new ArrayList<>();
            for (Comment c : forum.comments) {
                if (c.commentCircleId.equals(circleId)) {
                    Store.User u = store.userById(c.userId);
                    all.add(ApiServer.entity(GrowthCommentData.class,
                            "username", u != null ? u.username : "",
                            "userHead", u != null ? u.userHead : "",
                            "commentContent", c.commentContent,
                            "commentTime", c.commentTime));
                }
            }
            ApiServer.Reply reply = ApiServer.reply(ApiServer.OK, "成功", page(all, req));
            reply.count = all.size();
            return reply;
        });

        server.route("circle-comment/not-anonym/saceCircleComment", req -> {
            Post p = forum.post(req.param("commentCircleId"));
            String text = req.param("commentContent");
            if (text == null || text.trim().isEmpty()) {
                throw new ApiServer.Fail("评论内容不能为空");
            }
            Comment c = new Comment();
            c.commentCircleId = p.circleId;
            c.userId = req.user.userId;
            c.commentContent = text;
            c.commentTime = now();
            forum.comments.add(0, c);
            return ApiServer.reply(ApiServer.OK, "评论成功", null);
        });

        server.route("circle/not-anonym/saveUserCircle", req -> {
            String content = req.param("circleContent");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiServer.Fail("内容不能为空");
            }
            List<String> images = new ArrayList<>();
            if (!isEmpty(req.param("circleImages"))) {
                images.addAll(Arrays.asList(req.param("circleImages").split(",")));
            }
            if (images.size() > 9) {
                throw new ApiServer.Fail("最多上传9张图片");
            }
            Post p = new Post();
            try {
                p.circlePublishType = Integer.parseInt(req.param("circlePublishType"));
            } catch (NumberFormatException e) {
                throw new ApiServer.Fail("发布类型错误");
            }
            p.circleId = "c" + (forum.posts.size() + 1) + "-" + System.currentTimeMillis();
            p.circleUserId = req.user.userId;
            p.circleContent = content;
            p.circleContentText = content;
            p.circleTitle = "";
            p.circleImages = images;
            p.circlePublishTime = now();
            forum.posts.add(0, p);
            return ApiServer.reply(ApiServer.OK, "发布成功", null);
        });
    }

    /** The post with the id; refused when there is none. */
    public Post post(String circleId) throws ApiServer.Fail {
        for (Post p : posts) {
            if (p.circleId.equals(circleId)) {
                return p;
            }
        }
        throw new ApiServer.Fail("帖子不存在");
    }

    public int commentCount(String circleId) {
        int n = 0;
        for (Comment c : comments) {
            if (c.commentCircleId.equals(circleId)) {
                n++;
            }
        }
        return n;
    }

    /** The post as the app's ForumDetail, seen by the user (null: nobody logged in). */
    public ForumDetail detail(Store store, Post p, Store.User viewer) {
        Store.User author = p.circleUserId == null ? null : store.userById(p.circleUserId);
        return ApiServer.entity(ForumDetail.class,
                "circleId", p.circleId,
                "circlePublishType", p.circlePublishType,
                "circleTitle", p.circleTitle,
                "circleContent", p.circleContent,
                "circleContentText", p.circleContentText,
                "circleImages", p.circleImages,
                "circlePublishTime", p.circlePublishTime,
                "circleBrowseNum", p.circleBrowseNum,
                "circleGoodNum", p.likes.size(),
                "circleCommentNum", commentCount(p.circleId),
                "isGood", viewer != null && p.likes.contains(viewer.userId),
                "username", author != null ? author.username : p.username,
                "userHead", author != null ? author.userHead : p.userHead);
    }

    /** pageIndex (from 1) and pageSize (default 10) of the list. */
    private static <T> List<T> page(List<T> all, ApiServer.Request req) throws ApiServer.Fail {
        int index;
        int size;
        try {
            index = isEmpty(req.param("pageIndex")) ? 1 : Integer.parseInt(req.param("pageIndex"));
            size = isEmpty(req.param("pageSize")) ? 10 : Integer.parseInt(req.param("pageSize"));
        } catch (NumberFormatException e) {
            throw new ApiServer.Fail("分页参数错误");
        }
        int from = Math.max(0, (index - 1) * size);
        int to = Math.min(all.size(), from + Math.max(0, size));
        return from >= to ? new ArrayList<>() : new ArrayList<>(all.subList(from, to));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
