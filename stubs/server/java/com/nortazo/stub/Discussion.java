package com.nortazo.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dashboard, profile, post and video endpoints of the stand-in server, over the data file
 * community.json: a user's activity (own posts, posts commented on), profiles, group and post
 * sync, post moderation (stores the edit, the new image or the ignore) and the video groups. Post
 * images are served by their file name.
 */
public class Discussion {

    private final StubServer server;
    private final AtomicInteger imageCount = new AtomicInteger();

    Discussion(StubServer server) {
        this.server = server;
        server.register("app_fetch_student_activity", this::studentActivity);
        server.register("app_view_user_profile_v0", this::userProfile);
        server.register("app_fetch_group_list_v0", form -> server.user(form) == null ? new JsonArray() : data().get("communities"));
        server.register("app_fetch_post_list_v0", this::postList);
        server.register("app_edu_add_post_v0", this::updatePost);
        server.register("app_fetch_sz_data_v0", form -> server.user(form) == null
                ? server.object("flag", 0) : server.object("flag", 1, "video", data().get("videos")));
        byte[] image = resource("/stub/post_image.png");
        for (JsonElement post : posts()) {
            String name = post.getAsJsonObject().get("post_image").getAsString();
            if (!name.isEmpty()) {
                server.register(name, form -> image);
            }
        }
    }

    private JsonObject data() {
        return server.data("community");
    }

    private JsonArray posts() {
        return data().getAsJsonArray("posts");
    }

    /** The post with this id, or null. */
    public synchronized JsonObject post(int postId) {
        for (JsonElement post : posts()) {
            if (post.getAsJsonObject().get("post_id").getAsInt() == postId) {
                return post.getAsJsonObject();
            }
        }
        return null;
    }

    private synchronized Object studentActivity(Map<String, String> form) {
        if (server.user(form) == null) {
            return null;
        }
        String userId = form.get("user_id");
        JsonArray own = new JsonArray();
        JsonArray commented = new JsonArray();
        int comments = 0;
        for (JsonElement post : posts()) {
            if (post.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                own.add(post);
            }
        }
        for (JsonElement element : data().getAsJsonArray("comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (comment.get("user_id").getAsString().equals(userId)) {
                comments++;
                JsonObject post = post(comment.get("post_id").getAsInt());
                if (!commented.contains(post)) {
                    commented.add(post);
                }
            }
        }
        return server.object("post_count", own.size(), "comment_count", comments, "user_post", own, "activity_post", commented);
    }

    private Object userProfile(Map<String, String> form) {
        JsonObject details = data().getAsJsonObject("profiles").getAsJsonObject(form.getOrDefault("sel_user_id", ""));
        if (server.user(form) == null || details == null) {
            return server.object("flag", 0);
        }
        for (JsonElement element : server.data("users").getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("user_id").getAsString().equals(form.get("sel_user_id"))) {
                JsonObject answer = details.deepCopy();
                answer.addProperty("flag", 1);
                answer.add("fname", user.get("fname"));
                answer.add("lname", user.get("lname"));
                answer.add("city", user.get("city_name"));
                return answer;
            }
        }
        return server.object("flag", 0);
    }

    /** The posts newer than max_user_post_sync_id that were not ignored, oldest first, at most limit. */
    private synchronized Object postList(Map<String, String> form) {
        if (server.user(form) == null) {
            return server.object("flag", 0);
        }
        long after = Long.parseLong(form.getOrDefault("max_user_post_sync_id", "0"));
        long limit = Long.parseLong(form.getOrDefault("limit", "50"));
        JsonArray list = new JsonArray();
        for (JsonElement post : posts()) {
            JsonObject p = post.getAsJsonObject();
            if (p.get("post_id").getAsLong() > after && !p.get("status").getAsString().equals("ignore") && list.size() < limit) {
                list.add(p);
            }
        }
        return server.object("flag", 1, "post", list);
    }

    /** Stores a moderator's edit of a post with its status ("publish" or "ignore") and answers the post. */
    private synchronized Object updatePost(Map<String, String> form) {
        JsonObject post = post(Integer.parseInt(form.getOrDefault("post_id", "0")));
        if (post == null) {
            return server.object("flag", 0);
        }
        String[][] names = {{"community_id", "community_id"}, {"group_hash_tag", "community_hashtag"}, {"tag", "tag"},
                {"edu_title", "post_title"}, {"edu_description", "post_description"}, {"video_url", "video_url"},
                {"post_status", "status"}};
        for (String[] name : names) {
            post.addProperty(name[1], form.getOrDefault(name[0], ""));
        }
        String image = form.getOrDefault("post_image", "");
        if (image.isEmpty()) {
            post.addProperty("post_image", "");
        } else {
            byte[] bytes = Base64.getMimeDecoder().decode(image);
            String name = "post_" + post.get("post_id").getAsString() + "_" + imageCount.incrementAndGet() + ".jpg";
            server.register(name, f -> bytes);
            post.addProperty("post_image", name);
        }
        JsonObject answer = post.deepCopy();
        answer.addProperty("flag", 1);
        return answer;
    }

    private static byte[] resource(String path) {
        try (InputStream in = Discussion.class.getResourceAsStream(path)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
