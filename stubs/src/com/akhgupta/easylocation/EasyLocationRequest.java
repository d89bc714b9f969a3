package com.akhgupta.easylocation;

/** Stand-in for the EasyLocation library's request (not served by any package registry): the app only declares a field of it. */
public class EasyLocationRequest {
}
