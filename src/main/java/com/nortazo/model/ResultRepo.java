package com.nortazo.model;

public class ResultRepo {
}
