package com.nortazo.constants;

/**
 * Base URLs of the app's backend. All of them hang off one setting, the system property
 * "nortazo.server" (the server's root, ending in "/"), which points at this machine.
 */
public enum URL {
    BASEURL("app/"),
    BASEURL_HOME("home/"),
    BASEURL_CAREER_QUERY("career/"),
    BASEURL_EDU_DISCUSSION("discussion/"),
    S3_BASE_URL("s3/"),
    S3_DISCUSSION_URL("s3/discussion/");

    public static final String SERVER_PROPERTY = "nortazo.server";

    private final String path;

    URL(String path) {
        this.path = path;
    }

    public String getUrl() {
        // The property is read on every call, so setting it later changes every URL. When it is
        // unset, the localhost root is used. Each constant adds its path to the root, e.g. BASEURL
        // adds "app/".
        return System.getProperty(SERVER_PROPERTY, "http://localhost:8080/") + path;
    }
}
