package com.nortazo.model;

public class Video {
}
