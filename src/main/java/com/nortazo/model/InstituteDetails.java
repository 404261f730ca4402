package com.nortazo.model;

public class InstituteDetails {
}
