package com.nortazo.model;

public class User {
}
