package com.nortazo.model;

public class AppReading {
}
