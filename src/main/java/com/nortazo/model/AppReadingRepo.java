package com.nortazo.model;

public class AppReadingRepo {
}
