package com.nortazo.model;

public class StudyZoneRepo {
}
