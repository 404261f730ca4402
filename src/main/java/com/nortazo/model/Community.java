package com.nortazo.model;

public class Community {
}
