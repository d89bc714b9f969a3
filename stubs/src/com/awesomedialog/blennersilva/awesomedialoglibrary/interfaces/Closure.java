package com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces;

/** Part of the AwesomeDialog stand-in: what a dialog button runs. */
public interface Closure {
    void exec();
}
