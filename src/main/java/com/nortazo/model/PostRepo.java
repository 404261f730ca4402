package com.nortazo.model;

public class PostRepo {
}
