package com.nortazo.model;

public class Post {
}
