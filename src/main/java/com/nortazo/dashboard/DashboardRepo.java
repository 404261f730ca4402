package com.nortazo.dashboard;

public class DashboardRepo {
}
