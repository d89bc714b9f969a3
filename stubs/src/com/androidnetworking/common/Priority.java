package com.androidnetworking.common;

/** Part of the Fast Android Networking stand-in: a request's priority (OkHttp has none, so it is kept only). */
public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
