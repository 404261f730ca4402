package com.nortazo.model;

public class Flag {
}
