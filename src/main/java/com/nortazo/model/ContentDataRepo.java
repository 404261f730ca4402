package com.nortazo.model;

public class ContentDataRepo {
}
