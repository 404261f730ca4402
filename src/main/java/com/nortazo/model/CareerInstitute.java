package com.nortazo.model;

public class CareerInstitute {
}
