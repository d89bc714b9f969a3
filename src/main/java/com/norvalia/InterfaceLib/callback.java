package com.norvalia.InterfaceLib;

/** Called with the reply's text once a server call ends. */
public interface callback {
    void run(String s);
}
