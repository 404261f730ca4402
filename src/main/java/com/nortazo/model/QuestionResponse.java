package com.nortazo.model;

public class QuestionResponse {
}
