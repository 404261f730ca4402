package com.nortazo.util;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics tracker (Firebase Analytics cannot run offline here): it keeps the
 * events, the user id and the user's name in memory instead of sending them.
 */
public class FirebaseTracker {

    public static final List<String> EVENTS = new ArrayList<>();
    private static String userId;
    private static String userName;

    public static void logEvent(String name, Bundle params) {
        EVENTS.add(name + (params == null ? "" : " " + params));
    }

    public static void logLoginEvent(String method, String email, boolean success, String message) {
        EVENTS.add("login " + method + " " + email + " " + success + " " + message);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void logUser(String id, String name) {
        userId = id;
        userName = name;
    }

    public static String getUserId() {
        return userId;
    }
}
